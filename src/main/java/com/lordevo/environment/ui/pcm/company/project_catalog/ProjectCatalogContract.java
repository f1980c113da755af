/*
 * Pairs a presenter that loads attachment files by archive id, and a catalog by archive id plus
 * project type, with a view that receives both lists through showFiles and showCatalog.
 */
package com.lordevo.environment.ui.pcm.company.project_catalog;

import com.lordevo.environment.bean.ProjectCatalog;
import com.lordevo.environment.bean.UploadFileInfo;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class ProjectCatalogContract {
    interface ProjectCatalogPresenter extends IPresenter {
        void loadFiles(String archiveId);
        void loadCatalog(String archiveId,int projectType);
    }
    interface ProjectCatalogView extends IView {
        void showFiles(List<UploadFileInfo> files);
        void showCatalog(List<ProjectCatalog> catalogList);
    }
}
