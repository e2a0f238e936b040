package app.util;

/**
 * Where a share goes: one of the social apps, or the clipboard.
 */
public enum ShareChannel {
    FACEBOOK, INSTAGRAM, PINTEREST, TWITTER, COPY_CLIPBOARD
}
