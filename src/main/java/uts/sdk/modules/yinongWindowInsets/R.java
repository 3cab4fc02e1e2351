package uts.sdk.modules.yinongWindowInsets;

public final class R {
    private R() {}
}
