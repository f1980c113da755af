/*
 * Presenter the activity creates. It only hands the activity to BasePresenter, and its result
 * callback is empty, so the chart is drawn purely from intent data.
 */
package com.lordevo.environment.ui.pcm.company.three_line_chart_detail;

import android.app.Activity;

import com.norvabex.baselib.base.BasePresenter;

public class ThreeLineChartDetailPresenter extends BasePresenter<ThreeLineChartDetailContracts.ThreeLineChartDetailView> implements
        ThreeLineChartDetailContracts.TrendDetailCallback {

    public ThreeLineChartDetailPresenter(Activity activity) {
        super(activity);
    }
    @Override
    public void onRequestResult(int result, String msg) {

    }
}
