/*
 * Pairs a view interface that receives a list of trend items with a presenter interface that
 * receives a result code and message. The activity's presenter implements the latter.
 */
package com.lordevo.environment.ui.pcm.company.three_line_chart_detail;

import com.lordevo.environment.bean.TrendData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class ThreeLineChartDetailContracts {

    public interface ThreeLineChartDetailView extends IView {
        void showTrendData(List<TrendData> dataList);
    }

    public interface TrendDetailCallback extends IPresenter {

        void onRequestResult(int result,String msg);
    }
}
