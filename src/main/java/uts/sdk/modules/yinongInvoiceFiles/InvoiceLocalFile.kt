package uts.sdk.modules.yinongInvoiceFiles

// A local invoice file as the page hands it in: its path and the name it is saved under.
open class InvoiceLocalFile(open var path: String, open var name: String)
