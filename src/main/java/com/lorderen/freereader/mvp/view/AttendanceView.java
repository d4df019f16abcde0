/*
 * Adds two callbacks to BaseView: one for a single Attendance result and one for an
 * AttendanceList.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.Attendance;
import com.lorderen.freereader.bean.AttendanceList;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface AttendanceView extends BaseView {

    void showAttendance(Attendance attendance);

    void showAttendanceList(AttendanceList attendanceList);

}
