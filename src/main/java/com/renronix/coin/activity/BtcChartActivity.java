/*
 * Shows price trend line charts for the coin passed in the launching intent under "btc". onCreate
 * binds the chart views and calls loadData, which shows a loading dialog and fills the parallel
 * dates and soucres lists on a worker thread. It then posts message 1, 300 ms later, to
 * mHideHandler, which on the main thread builds the month and year charts when dates has entries
 * and then hides the dialog. Each chart builder uses list index i as x value i and shares the same
 * axis, zoom and scroll setup; they differ in which indexes they take and how the line is drawn.
 */
package com.renronix.coin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.uilibrary.base.BaseActivity;
import com.renronix.coin.R;
import com.renronix.coin.bean.BtcBean;
import com.renronix.coin.utils.VsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class BtcChartActivity extends BaseActivity {

    @BindView(R.id.line_chart_week)
    LineChartView lineChartWeek;
    @BindView(R.id.line_chart_month)
    LineChartView lineChartMonth;
    @BindView(R.id.line_chart_year)
    LineChartView lineChartYear;

    BtcBean coinBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ButterKnife.bind(this);
        // A missing "btc" extra leaves coinBean null, and the next line then throws a
        // NullPointerException.
        coinBean = (BtcBean) getIntent().getSerializableExtra("btc");
        setTitle(coinBean.getProject() + "走势图");
        setBack();
        loadData();
    }

    /**
     * The background thread writes dates and soucres, and mHideHandler reads them on the main
     * thread only after the delayed message arrives.
     */
    public void loadData() {
        showDialogLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The map is read under the keys "date" and "soucre". An absent key makes the
                // matching field null.
                Map<String, Object> data =
                        VsUtils.loadBtcChartData(coinBean.getSymbol());
                dates = (List<String>) data.get("date");
                soucres = (List<Double>) data.get("soucre");
                // Posting to the handler moves chart building onto the main thread, where views
                // may be changed; the delay keeps the loading dialog up 300 ms after loading ends.
                mHideHandler.sendEmptyMessageDelayed(1, 300);
            }
        }).start();
    }

    /**
     * These are parallel lists: entry i of dates labels the point whose value is entry i of
     * soucres, and i itself becomes that point's x value.
     */
    List<String> dates = new ArrayList<>();
    List<Double> soucres = new ArrayList<>();

    private int color = R.color.index_green;

    /**
     * 走势图 近一周
     */
    private void initLineChartWeek() {
        List<PointValue> mPointValues = new ArrayList<PointValue>();
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        // Takes the last seven entries, so at least seven are needed or dates.get receives a
        // negative index and throws; with 10 dates, i runs 3 to 9. substring(5) drops the first
        // five characters of each label, and a shorter string throws.
        for (int i = dates.size() - 7; i < dates.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(dates.get(i).substring(5)));
        }
        // This loop uses soucres.size() where the one above uses dates.size(), so points match
        // labels only when both lists have the same length.
        for (int i = soucres.size() - 7; i < soucres.size(); i++) {
            mPointValues.add(new PointValue(i, soucres.get(i).floatValue()));
        }
        Line line = new Line(mPointValues).setColor(getResources().getColor(color));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则只有线显示
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        //坐标轴
        Axis axis = new Axis();
        axis.setHasTiltedLabels(true);
        axis.setTextColor(Color.GRAY);
        axis.setTextSize(10);
        axis.setMaxLabelChars(8);
        axis.setValues(mAxisXValues);
        data.setAxisXBottom(axis);

        axis.setHasLines(true); //x 轴分割线

        // 默认是没有 Y 轴的
        Axis axisY = new Axis();  //Y轴
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        lineChartWeek.setInteractive(true);
        // Zoom is horizontal only and capped at 2x; container scrolling lets the chart take
        // horizontal drags inside a scrolling parent.
        lineChartWeek.setZoomType(ZoomType.HORIZONTAL);
        lineChartWeek.setMaxZoom(2f);
        lineChartWeek.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChartWeek.setLineChartData(data);
        lineChartWeek.setVisibility(View.VISIBLE);

        // Placed after setLineChartData so the copied maximum viewport spans the new points. Only
        // left and right change, which keeps its vertical range. Both are x values, not list
        // indexes: this chart's points sit at x size-7 to size-1.
        Viewport viewport = new Viewport(lineChartWeek.getMaximumViewport());
        viewport.left = 0;
        viewport.right = 7;
        lineChartWeek.setCurrentViewport(viewport);

    }

    /**
     * 走势图 近一月
     */
    private void initLineChartMonth() {
        // start keeps at most the last 30 entries: 45 dates give start 15 and x values 15 to 44,
        // while 20 dates keep start 0 and all 20 points.
        int start = 0;
        if (dates.size() > 30) {
            start = dates.size() - 30;
        }
        List<PointValue> mPointValues = new ArrayList<PointValue>();
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = start; i < dates.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(dates.get(i).substring(5)));
        }
        for (int i = start; i < soucres.size(); i++) {
            mPointValues.add(new PointValue(i, soucres.get(i).floatValue()));
        }
        Line line = new Line(mPointValues).setColor(getResources().getColor(color));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则只有线显示
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        //坐标轴
        Axis axis = new Axis();
        axis.setHasTiltedLabels(true);
        axis.setTextColor(Color.GRAY);
        axis.setTextSize(10);
        axis.setMaxLabelChars(8);
        axis.setValues(mAxisXValues);
        data.setAxisXBottom(axis);

        axis.setHasLines(true); //x 轴分割线

        // 默认是没有 Y 轴的
        Axis axisY = new Axis();  //Y轴
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        lineChartMonth.setInteractive(true);
        lineChartMonth.setZoomType(ZoomType.HORIZONTAL);
        lineChartMonth.setMaxZoom(2f);
        lineChartMonth.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChartMonth.setLineChartData(data);
        lineChartMonth.setVisibility(View.VISIBLE);

        // The window is requested as x 0 to 7, as in the other charts, while this chart's points
        // begin at x equal to start.
        Viewport viewport = new Viewport(lineChartMonth.getMaximumViewport());
        viewport.left = 0;
        viewport.right = 7;
        lineChartMonth.setCurrentViewport(viewport);

    }

    /**
     * 走势图 近一年
     */
    private void initLineChartYear() {
        List<PointValue> mPointValues = new ArrayList<PointValue>();
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        // Takes every entry with x starting at 0, so here the 0 to 7 window set below lines up
        // with the first eight points.
        for (int i = 0; i < dates.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(dates.get(i).substring(5)));
        }
        for (int i = 0; i < soucres.size(); i++) {
            mPointValues.add(new PointValue(i, soucres.get(i).floatValue()));
        }
        Line line = new Line(mPointValues).setColor(getResources().getColor(color));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        // Unlike the week and month charts, this line is drawn as a smoothed curve with no point
        // markers.
        line.setCubic(true);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(false);//是否显示圆点 如果为false 则只有线显示
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        //坐标轴
        Axis axis = new Axis();
        axis.setHasTiltedLabels(true);
        axis.setTextColor(Color.GRAY);
        axis.setTextSize(10);
        axis.setMaxLabelChars(8);
        axis.setValues(mAxisXValues);
        data.setAxisXBottom(axis);

        axis.setHasLines(true); //x 轴分割线

        // 默认是没有 Y 轴的
        Axis axisY = new Axis();  //Y轴
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        lineChartYear.setInteractive(true);
        lineChartYear.setZoomType(ZoomType.HORIZONTAL);
        lineChartYear.setMaxZoom(2f);
        lineChartYear.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChartYear.setLineChartData(data);
        lineChartYear.setVisibility(View.VISIBLE);

        Viewport viewport = new Viewport(lineChartYear.getMaximumViewport());
        viewport.left = 0;
        viewport.right = 7;
        lineChartYear.setCurrentViewport(viewport);

    }

    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity,
     * the main thread, and handleMessage runs where chart views may be changed.
     */
    private final Handler mHideHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // A message that arrives after the activity is destroyed is dropped.
            if (isDestroyed()) {
                return;
            }
            switch (message.what) {
                case 1:
                    // dates is null when the loaded map had no "date" entry; a null or empty list
                    // skips chart building, but the dialog is still hidden below.
                    if(dates != null && dates.size() > 0) {
                        initLineChartMonth();
                        initLineChartYear();
                    }
                    break;
            }
            // Runs for every message of a live activity, so loading always ends.
            hideDialogLoading();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed message so no chart work starts after destroy; the worker
        // thread can still post afterwards, and the isDestroyed check in handleMessage covers that
        // case.
        mHideHandler.removeCallbacksAndMessages(null);
    }
}
