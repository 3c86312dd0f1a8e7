/*
 * Maps report kinds to strings that getReportType() returns; four of them already include a query
 * part, such as "weekly?type=spend".
 */
package com.android.staytusguestapp.enums;

public enum ReportTypes {
    WeeklyReport("weekly"),
    MonthlyReport("monthly"),
    WeeklySpendReport("weekly?type=spend"),
    MonthlySpendReport("monthly?type=spend"),
    WeeklyPointReport("weekly?type=point"),
    MonthlyPointReport("monthly?type=point"),
    PointReport("point"),
    /**
     * SpendReport gives "report", not "spend".
     */
    SpendReport("report");

    private String reportType;

    ReportTypes(String reportType) {
        this.reportType = reportType;
    }

    public String getReportType() {
        return reportType;
    }
}
