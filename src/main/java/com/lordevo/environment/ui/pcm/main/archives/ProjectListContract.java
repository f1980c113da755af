/*
 * Declares the presenter and view interfaces for the paged archive project list, so the fragment
 * and presenter meet only through these methods.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import com.lordevo.environment.bean.ArchiveProjectList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class ProjectListContract {

    interface ProjectListPresenter extends IPresenter {

        /**
         * page is 1-based, and a projectTypeFilter of -1 leaves the type filter off.
         */
        void requestProjects(String companyId, int projectTypeFilter, String searchKeyword, int page);

    }

    interface ProjectListView extends IView {
        void onRequestError(int errorCode);

        void showProjects( List<ArchiveProjectList.ArchiveProject> archiveProjects );

    }

}
