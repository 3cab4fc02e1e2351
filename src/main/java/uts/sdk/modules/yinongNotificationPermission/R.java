package uts.sdk.modules.yinongNotificationPermission;

public final class R {
    private R() {}
}
