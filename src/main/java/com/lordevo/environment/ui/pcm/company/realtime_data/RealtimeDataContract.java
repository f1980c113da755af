package com.lordevo.environment.ui.pcm.company.realtime_data;

import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

/**
 * Pairs the realtime data view with its presenter. Each presenter load method ends in one show
 * method, or in showEmpty when nothing comes back.
 */
public class RealtimeDataContract {

    public interface RealtimeDataView extends IView {
        void showEmpty(int index);

        /**
         * Filled by loadProductLines with at most 99 lines.
         */
        void showProductLines(List<ProductLineList.ProductLine2> beans);

        void showProductLineData(List<GetProductLineList.ProductLineData> productLineDatas);

        void showRealtimeData(List<GetLineRealTimeData.LineListData> beans);

        /**
         * Gets a single int from loadTimeLimit, not a list, despite the parameter name.
         */
        void showTimeLimit(int beans);

        /**
         * Filled by loadLineList with the response list itself, not a wrapped getData() value.
         */
        void showLineList(List<GetLineRealTimeData.LineListData> beans);

    }

    public interface RealtimeDataPresenter extends IPresenter {
        /**
         * 加载生产线
         * @param companyID 公司id
         */
        void loadProductLines(String companyID);

        /**
         * 加载实时数据
         * @param id 登录人id
         * @param companyId 公司id
         * @param lineID 配置id，为空时不传
         * @param date 时间
         */
        void loadRealtimeData(String id,String companyId, String lineID, String date);

        /**
         * 加载产线列表
         * @param id 登录人id
         * @param companyId 公司id
         * @param lineID 产线id，为空时不传
         * @param date 时间
         */
        void loadLineList(String id,String companyId, String lineID, String date);


        /**
         * 加载生产线列表
         * @param companyID 公司id
         */
        void loadProductLineList(String companyID);

        /**
         * 加载时限
         * @param id 当前登录人id
         * @param lineID 公司id
         */
        void loadTimeLimit(String id,String lineID);

    }
}
