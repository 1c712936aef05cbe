package com.meldezo.gfclient.event;

import com.meldezo.gfclient.exception.UserInfoChangedEvent;

/**
 * Posted on the event bus after an avatar upload: as a UserInfoChangedEvent, the user info event that
 * MineFragment handles, it makes the mine tab load the user again.
 */
public class UserLogoUpdatedEvent extends UserInfoChangedEvent {
}
