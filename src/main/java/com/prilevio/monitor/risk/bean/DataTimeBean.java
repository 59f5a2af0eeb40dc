/*
 * Holds a time query made of start and end dates, a day count, a numeric type and a range text.
 * The fields have getters only, so values are set through the nested Builder.
 */
package com.prilevio.monitor.risk.bean;

import java.util.Date;

public class DataTimeBean {
    /**
     * 开始时间
     */
    private Date startDate;
    /**
     * 结束时间
     */
    private Date endDate;
    /**
     * 天数
     */
    private int days;
    /**
     * 时间类型
     */
    private int dateTimeType;
    /**
     * 时间范围
     */
    private String timeRange;


    public int getDateTimeType() {
        return dateTimeType;
    }


    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getDays() {
        return days;
    }

    public String getTimeRange() {
        return timeRange;
    }

    /**
     * Each setter writes straight into the one DataTimeBean created with the builder and returns
     * the builder for chaining. Fields never set stay null for the dates and text and 0 for the
     * ints.
     */
    public static class Builder {
        private DataTimeBean dataTimeBean = new DataTimeBean();

        public Builder setStartDate(Date startDate) {
            dataTimeBean.startDate = startDate;
            return this;
        }

        public Builder setEndDate(Date endDate) {
            dataTimeBean.endDate = endDate;
            return this;
        }

        public Builder setDays(int days) {
            dataTimeBean.days = days;
            return this;
        }

        public Builder setDateTimeType(int dateTimeType) {
            dataTimeBean.dateTimeType = dateTimeType;
            return this;
        }


        public Builder setTimeRange(String timeRange) {
            dataTimeBean.timeRange = timeRange;
            return this;
        }

        /**
         * Returns that same instance, not a copy. Setter calls after build still change the
         * returned object, and calling build twice yields the same object.
         */
        public DataTimeBean build() {
            return dataTimeBean;
        }
    }
}
