package uts.sdk.modules.yinongInvoiceFiles;

public final class R {
    private R() {}
}
