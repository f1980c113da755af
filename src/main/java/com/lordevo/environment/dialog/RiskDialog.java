/*
 * Shows a risk dialog: a background image, status text and button color chosen from riskLevel,
 * above a list of RiskStatus entries drawn by RiskChildStrAdapter. Everything is set once in
 * onCreate. The know text is the only control and just dismisses. Outside taps are ignored, while
 * the back key keeps Dialog's default behavior.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.RiskChildStrAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.util.UIUtils;

import java.util.List;

/**
 *
 * 描述：按风险等级展示风险状态及相关内容
 */

public class RiskDialog extends Dialog
{




    List<CompanyList.RiskStatus> riskStatuses;
    /**
     * Expected to be 1 to 4: 1 selects the ic_hight_risk_bg and color_gfx set, and 4 selects the
     * ic_w_risk_bg and color_wfx set. Any other value gets the same look as 4.
     */
    int riskLevel;

    public RiskDialog(@NonNull Context context, int riskLevel, List<CompanyList.RiskStatus> riskStatuses)
    {
        super(context, R.style.custom_dialog);
        this.riskStatuses = riskStatuses;
        this.riskLevel = riskLevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_hight_risk);
        setCanceledOnTouchOutside(false);

        ImageView bgView = findViewById(R.id.iv_bg);
        TextView konwView = findViewById(R.id.tv_know);
        TextView riskStatusView = findViewById(R.id.tv_risk_status);
        RecyclerView recyclerView = findViewById(R.id.rcv_list);
        konwView.setOnClickListener(new KnowClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is bound whatever the level, so the same RiskStatus entries appear under any
        // header.
        recyclerView.setAdapter(new RiskChildStrAdapter(getContext(), riskStatuses));

        // Each branch sets four things together: the background, the status text, its color and
        // the button background. A new level needs all four to stay consistent. For example, level
        // 2 picks ic_z_risk_bg and color_zfx, while level 0 or 5 falls through to the final else.
        int lvl = riskLevel;
        if(lvl == 4)
        {
            bgView.setImageResource(R.mipmap.ic_w_risk_bg);
            riskStatusView.setText("无风险状态");
            riskStatusView.setTextColor(UIUtils.getColor(R.color.color_wfx));
            konwView.setBackgroundColor(UIUtils.getColor(R.color.color_wfx));
        }
        else if(lvl == 3)
        {
            bgView.setImageResource(R.mipmap.ic_d_risk_bg);
            riskStatusView.setText("低风险状态");
            riskStatusView.setTextColor(UIUtils.getColor(R.color.color_dfx));
            konwView.setBackgroundColor(UIUtils.getColor(R.color.color_dfx));
        }
        else if(lvl == 2)
        {
            bgView.setImageResource(R.mipmap.ic_z_risk_bg);
            riskStatusView.setText("中风险状态");
            riskStatusView.setTextColor(UIUtils.getColor(R.color.color_zfx));
            konwView.setBackgroundColor(UIUtils.getColor(R.color.color_zfx));
        }
        else if(lvl == 1)
        {
            bgView.setImageResource(R.mipmap.ic_hight_risk_bg);
            riskStatusView.setText("高风险状态");
            riskStatusView.setTextColor(UIUtils.getColor(R.color.color_gfx));
            konwView.setBackgroundColor(UIUtils.getColor(R.color.color_gfx));
        }
        else
        {
            // The fallback repeats the level-4 branch exactly.
            bgView.setImageResource(R.mipmap.ic_w_risk_bg);
            riskStatusView.setText("无风险状态");
            riskStatusView.setTextColor(UIUtils.getColor(R.color.color_wfx));
            konwView.setBackgroundColor(UIUtils.getColor(R.color.color_wfx));
        }
    }

    private class KnowClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.tv_know)
            {
                dismiss();
            }
        }
    }
}
