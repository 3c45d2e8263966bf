package com.alibaba.android.calendar.data.protocol.impl;

/** The video conference an event holds: its room code. */
public class VideoConferenceObject {
    public String mRoomCode;

    public VideoConferenceObject(String roomCode) {
        this.mRoomCode = roomCode;
    }
}
