/*
 * Describes one meeting room booking: ids, room name, organization id, video device name, booking
 * user, room uid, reservation status, selected reservation id, a room control model and an
 * extension map. Values live in public fields read by getters and printed by toString. The
 * no-argument constructor leaves bookingUser and roomUid at -1, reservationStatus at 1 and every
 * reference null, and the full constructor stores each argument unchecked.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.HashMap;

public final class CalsdkMeetingRoomModel {

    public String roomBookingId;

    public String roomName;

    public String corpId;

    public String videoDeviceName;

    /**
     * 0xFFFFFFFFFFFFFFFFL is the long -1; roomUid starts at the same value.
     */
    public long bookingUser = 0xFFFFFFFFFFFFFFFFL;

    public long roomUid = 0xFFFFFFFFFFFFFFFFL;

    /**
     * Starts at 1 instead of 0 under the no-argument constructor; the full constructor replaces it
     * with the caller's value.
     */
    public int reservationStatus = 1;

    public String selectedReservationId;

    /**
     * Holds the nested CalsdkCalendarMeetingRoomControlModel by reference and stays null unless
     * set.
     */
    public CalsdkCalendarMeetingRoomControlModel roomControl;

    public HashMap<String, String> extension;

    public CalsdkMeetingRoomModel() {
    }

    /**
     * Assigns all ten arguments directly, so a null roomControl or map is stored as null and the
     * long ids are kept as given, including -1.
     */
    public CalsdkMeetingRoomModel(
            String roomBookingId,
            String roomName,
            String corpId,
            String videoDeviceName,
            long bookingUser,
            long roomUid,
            int reservationStatus,
            String selectedReservationId,
            CalsdkCalendarMeetingRoomControlModel roomControl,
            HashMap<String, String> extension) {
        this.roomBookingId = roomBookingId;
        this.roomName = roomName;
        this.corpId = corpId;
        this.videoDeviceName = videoDeviceName;
        this.bookingUser = bookingUser;
        this.roomUid = roomUid;
        this.reservationStatus = reservationStatus;
        this.selectedReservationId = selectedReservationId;
        this.roomControl = roomControl;
        this.extension = extension;
    }

    public final String getRoomBookingId() {
        return roomBookingId;
    }

    public final String getRoomName() {
        return roomName;
    }

    /**
     *
     * 房间所属组织uuid
     */
    public final String getCorpId() {
        return corpId;
    }

    /**
     *
     * 和会控相关联的视讯设备名称
     */
    public final String getVideoDeviceName() {
        return videoDeviceName;
    }

    /**
     *
     * 预定人
     */
    public final long getBookingUser() {
        return bookingUser;
    }

    /**
     *
     * 房间的uid
     */
    public final long getRoomUid() {
        return roomUid;
    }

    /**
     *
     * 预订状态
     */
    public final int getReservationStatus() {
        return reservationStatus;
    }

    public final String getSelectedReservationId() {
        return selectedReservationId;
    }

    /**
     *
     * 会控详情
     */
    public final CalsdkCalendarMeetingRoomControlModel getRoomControl() {
        return roomControl;
    }

    public final HashMap<String, String> getExtension() {
        return extension;
    }

    /**
     * Prints the ten fields in declaration order; roomControl prints through its own toString, or
     * "null" when unset.
     */
    @Override
    public final String toString() {
        return "CalsdkMeetingRoomModel{" +
                "roomBookingId=" + roomBookingId +
                "," + "roomName=" + roomName +
                "," + "corpId=" + corpId +
                "," + "videoDeviceName=" + videoDeviceName +
                "," + "bookingUser=" + bookingUser +
                "," + "roomUid=" + roomUid +
                "," + "reservationStatus=" + reservationStatus +
                "," + "selectedReservationId=" + selectedReservationId +
                "," + "roomControl=" + roomControl +
                "," + "extension=" + extension +
        "}";
    }

}
