/*
 * Pairs the feedback screen's view callbacks with the requests its presenter makes. Each Presenter
 * call answers through at most one View callback: submit through onSubmitResult, problem types
 * through showCommonCodes or showErrorCode, and an error point through showFeedbackPoint.
 */
package com.lordevo.environment.ui.inspection.start_inspection.feedback_err;

import com.lordevo.environment.bean.CommonCodeList;
import com.lordevo.environment.bean.in_bean.PostFeedBackErrorPointData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class FeedBackErrorContract {
    public interface View extends IView {
        /**
         * FeedBackErrorPresenter passes 69667 here when the problem-type list is missing or empty.
         */
        void showErrorCode(int code);

        /**
         * 展示反馈点
         */
        void showFeedbackPoint(PostFeedBackErrorPointData feedbackPointData);

        /**
         * 提交反馈
         */
        void onSubmitResult(boolean isSubmit);

        // 加载问题类型
        void showCommonCodes(List<CommonCodeList.CommonCode> data);
    }

    public interface Presenter extends IPresenter {

        /**
         * 提交反馈
         */
        void submitFeedback(PostFeedBackErrorPointData data);
        // 加载问题类型
        void loadCommonCodes();

        void loadErrorPoint(String id);
    }
}
