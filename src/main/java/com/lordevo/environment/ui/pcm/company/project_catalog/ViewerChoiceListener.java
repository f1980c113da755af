/*
 * Handles the choice made in the large-file dialog: a flag of 1 opens the observer's file address
 * in a browser through openInBrowser, and any other flag does nothing.
 */
package com.lordevo.environment.ui.pcm.company.project_catalog;

import com.lordevo.environment.dialog.SureCancelDialog;

class ViewerChoiceListener implements SureCancelDialog.SelectListener{
    final FileSizeObserver observer;

    ViewerChoiceListener(FileSizeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSelect(int flag) {
        if (flag == 1) {
            ProjectCatalogChildItemActivity.openInBrowser(observer.activity,observer.ossName);
        }
    }
}
