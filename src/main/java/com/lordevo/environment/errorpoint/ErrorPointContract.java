/*
 * Defines the view and presenter sides of the patrol-abnormality screens. A presenter call starts
 * a request, and the result comes back through the matching ErrorPointView method, or through
 * onRequestError with 69668 when an image page comes back empty.
 */
package com.lordevo.environment.errorpoint;

import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

/**
 * 文 件 名: ErrorPointContract
 * 功    能: 巡检异常（异常平面图列表、平面图异常点、异常点详情、异常处理提交）
 */
public class ErrorPointContract {

    /**
     * The presenter calls these only while the view is still attached. A view that has gone away
     * gets no callback.
     */
    public interface ErrorPointView extends BaseView {
        /**
         * 异常平面图，一页最多20条；空页不走这里，走onRequestError(69668)
         */
        void showErrorImages(List<ErrorImageList.ErrorImage> errorImages);

        /**
         * 一个计划平面图上的巡检点及其异常记录；响应或数据缺失时为null
         */
        void showErrorContents(List<PointErrorContentList.PointErrorInfo> pointErrorInfos);

        /**
         * 发现异常时的巡检点详情；响应或数据缺失时为null
         */
        void showErrorPointDetail(PatrolLogPlanPointVo pointVo);

        /**
         * Receives true only when the response body is present and its data flag is true. A null
         * body counts as false.
         */
        void showSubmitResult(boolean success);

        /**
         * 69668：请求的这一页没有数据
         */
        void onRequestError(int code);
    }

    /**
     * Each method sends one request with the stored login token.
     */
    public interface ErrorPointPresenter extends IPresenter {
        /**
         * pageIndex is sent as pageNum with a page size of 20. A null or empty searchKey is left
         * out, so all plans are listed.
         */
        void loadErrorImages(String companyId, String searchKey, int pageIndex);

        void getPointErrorContents(String planId);

        /**
         * id为异常记录id，logPointId为发现异常的巡检记录id，可为空
         */
        void loadErrorPointDetail(String id, String logPointId);

        /**
         * 上报异常或提交异常处理
         */
        void submitErrorPoint(ErrorPointList.ErrorPoint errorPoint);
    }
}
