package com.syvetor.basis.crashreport;

/**
 * How a crash report is shown to the user.
 */
public enum ReportingInteractionMode {
    /**
     * The names are the contract: code that switches on these modes must cover all four.
     */
    SILENT, NOTIFICATION, TOAST, DIALOG
}
