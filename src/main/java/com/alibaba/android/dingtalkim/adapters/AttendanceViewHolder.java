/*
 * Binds a clock-in (attendance) chat message to its card view. Subclasses find their own views in
 * initViews and fill shared content in fillContent. onBindMessage then reads the attendance
 * attribute from the message, shows the check time and switches between the full-time and
 * not-full-time layouts. For the not-full-time case it turns the month's attendance day count into
 * a row of star and flash icons. setupViews must run before any bind, because binding writes to
 * the views it looks up. The accessibility text and last-message tip both read whatever text the
 * check-time view currently holds.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.base.model.AttendanceInfoModel;
import com.alibaba.android.dingtalkim.imtools.attendance.AttendanceLevelType;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;

import unnamed.AttendanceLevelItem;
import unnamed.CollectionUtils;
import unnamed.DateFormatter;
import unnamed.MessageAttributeUtils;
import unnamed.NumberParser;
import unnamed.R;
import unnamed.StringUtils2;

/**
 * 考勤
 */
public abstract class AttendanceViewHolder extends AbsUserMsgHolder {

    /**
     * Filled in setupViews; the accessibility text and the last-message tip both read this view's
     * current text.
     */
    private TextView checkTimeView;
    private TextView currentMonthAttendDayView;
    private LinearLayout notFullTimeLayout;
    private LinearLayout fullTimeLayout;
    private RecyclerView attendDayIconList;
    /**
     * Created lazily on the first bind that carries attendance data, then reused for every later
     * bind of this holder.
     */
    private AttendanceLevelAdapter levelAdapter;

    private LinearLayoutManager layoutManager;

    public AttendanceViewHolder(boolean left) {
        super(left);
    }

    @Override
    protected final void onBindMessage(Activity activity, Message message, int position) {
        // Runs before the attendance check, so subclass content is filled even when the message
        // carries no usable attendance data.
        fillContent(activity, message);

        Object attendance = MessageAttributeUtils.getAttendanceInfo(message);
        // A missing or differently typed attribute ends the bind here, leaving the attendance
        // views exactly as the previous bind left them.
        if (!(attendance instanceof AttendanceInfoModel)) {
            return;
        }

        // Built once per holder and attached only when the RecyclerView has no manager yet, so
        // rebinding a recycled holder does not replace it.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        if (attendDayIconList.getLayoutManager() == null) {
            attendDayIconList.setLayoutManager(layoutManager);
        }

        if (levelAdapter == null) {
            levelAdapter = new AttendanceLevelAdapter(activity);
        }
        if (attendDayIconList.getAdapter() == null) {
            attendDayIconList.setAdapter(levelAdapter);
        }

        AttendanceInfoModel attendanceInformationModel = (AttendanceInfoModel) attendance;
        // checkTime is parsed as a long (0 if unparseable); the text is the formatted date, a
        // space, then the formatted time of that value.
        if (!TextUtils.isEmpty(attendanceInformationModel.checkTime)) {
            checkTimeView.setText(StringUtils2.join(
                    new String[]{
                            DateFormatter.formatDate(NumberParser.parseLong(attendanceInformationModel.checkTime, 0L)),
                            " ",
                            DateFormatter.formatTime(NumberParser.parseLong(attendanceInformationModel.checkTime, 0L))
                    }));
        }

        if (attendanceInformationModel.getIsFullTime()) {
            notFullTimeLayout.setVisibility(View.GONE);
            fullTimeLayout.setVisibility(View.VISIBLE);
        } else {
            fullTimeLayout.setVisibility(View.GONE);
            notFullTimeLayout.setVisibility(View.VISIBLE);

            // 当月考勤天数在 1~30 之间时，才显示 累计xx天考勤 这一段
            int randomInt = NumberParser.parseInt(attendanceInformationModel.currentMonthAttendDay, 0);
            // A value that fails to parse becomes 0, so it hides the day count and icons just like
            // a count outside 1–30.
            if (randomInt > 0 && randomInt <= 30) {
                currentMonthAttendDayView.setVisibility(View.VISIBLE);

                attendDayIconList.setVisibility(View.VISIBLE);

                currentMonthAttendDayView.setText(activity.getString(R.string.dt_attend_cs_card_msg_days, attendanceInformationModel.currentMonthAttendDay));

                ArrayList<AttendanceLevelItem> list = new ArrayList<AttendanceLevelItem>();
                if (randomInt > 0 && randomInt <= 30) {
                    // Each star stands for three days and each flash for one leftover day, e.g. 7
                    // days gives 7/3 = 2 stars and 7%3 = 1 flash, and 30 days gives 10 stars and
                    // no flash.
                    int starSize = randomInt / 3;
                    int flashSize = randomInt % 3;

                    for (int i = 0; i < starSize; i++) {
                        list.add(new AttendanceLevelItem(AttendanceLevelType.Star));
                    }

                    for (int j = 0; j < flashSize; j++) {
                        list.add(new AttendanceLevelItem(AttendanceLevelType.Flash));
                    }
                }

                // The adapter's list is replaced on every bind. For counts 1–30 it always has at
                // least one icon (1 day gives one flash), so the adapter is notified.
                levelAdapter.items = list;
                if (!CollectionUtils.isEmpty(levelAdapter.items)) {
                    levelAdapter.notifyDataSetChanged();
                }
            } else {
                // Both views are hidden here, so a recycled holder does not keep icons from an
                // earlier message.
                currentMonthAttendDayView.setVisibility(View.GONE);
                attendDayIconList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected final void setupViews(Activity activity, View view) {
        initViews(view);

        // Looked up after the subclass's initViews, from the same inflated item view.
        checkTimeView = (TextView) view.findViewById(R.id.tv_check_time);
        currentMonthAttendDayView = (TextView) view.findViewById(R.id.tv_current_month_attend_day);
        notFullTimeLayout = (LinearLayout) view.findViewById(R.id.ll_not_full_time);
        fullTimeLayout = (LinearLayout) view.findViewById(R.id.ll__full_time);
        attendDayIconList = (RecyclerView) view.findViewById(R.id.rv_attend_day_to_icon);
    }

    @Override
    protected final String getAccessibilityDescription() {
        // Spoken text is the holder prefix, the clock-in label and the check-time text, joined in
        // that order.
        return StringUtils2.join(new String[]{
                getAccessibilityPrefix(),
                getResourceString(R.string.dt_accessibility_conversation_clock_in),
                getTextOf(checkTimeView)
        });
    }

    @Override
    public final String getLastMessageTip() {
        // The tip is the attendance label followed by the displayed check time, so it matches the
        // most recent bind.
        return StringUtils2.join(
                new String[]{
                        getResourceString(R.string.dt_lst_msg_tip_attendance),
                        getTextOf(checkTimeView)});
    }

    protected abstract void initViews(View view);

    protected abstract void fillContent(Activity activity, Message message);
}
