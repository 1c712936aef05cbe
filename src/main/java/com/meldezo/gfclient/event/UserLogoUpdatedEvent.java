package com.meldezo.gfclient.event;

import com.meldezo.gfclient.exception.ServerException;

/**
 * Posted on the event bus after an avatar upload: as a ServerException, the user info event that
 * MineFragment handles, it makes the mine tab load the user again.
 */
public class UserLogoUpdatedEvent extends ServerException {
}
