/*
 * Carries a warning list response: besides what RiskListBaseBean provides, it holds a list of
 * integers and a list of warning records. Only the record class is Parcelable; the outer response
 * has plain getters and setters and no parcel support of its own here. Each record writes its
 * seventeen strings, one long and four ints to a Parcel in declaration order and reads them back
 * in the same order through its protected constructor, which CREATOR calls.
 */
package com.prilevio.monitor.risk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Everything else comes from RiskListBaseBean; only the two lists are added here.
 */
public class RespWarnBean extends RiskListBaseBean {

    /**
     * Plain integers; nothing in this class ties them to entries of list.
     */
    private List<Integer> numberList;
    /**
     * Set and returned as the same list reference with no copy, so changes made through the
     * getter's result show up in this object.
     */
    private List<WarnItemBean> list;

    public List<Integer> getNumberList() {
        return numberList;
    }

    public void setNumberList(List<Integer> numberList) {
        this.numberList = numberList;
    }

    public List<WarnItemBean> getList() {
        return list;
    }

    public void setList(List<WarnItemBean> list) {
        this.list = list;
    }

    /**
     * One warning record. Apart from warTime and the four trailing ints, every field is text,
     * including jingdu and weidu.
     */
    public static class WarnItemBean implements Parcelable {
        private String contact;
        private String contactMobile;
        private String warStatusName;
        private String warId;
        private String warTypeId;
        private String ownerVIN;
        private String warType;
        private String ownerName;
        private String showTime;
        private String jingdu;
        private String weidu;
        private String positionWarn;
        private String warPosition;
        private String fixTime;
        private String fixUser;
        private String fixResult;
        private String snnumber;
        /**
         * The only long field. It is written with writeLong and read with readLong, and it must
         * stay in its slot right after the strings.
         */
        private long warTime;
        /**
         * These four ints read as 0 until set; pageSize, pageNum and start are stored on each
         * record rather than on the list.
         */
        private int warStatus;
        private int pageSize;
        private int pageNum;
        private int start;

        /**
         * Reads the strings first, then the long, then the ints, matching writeToParcel. A String
         * added on only one side would shift every later read, so warTime would be filled from
         * string bytes.
         */
        protected WarnItemBean(Parcel in) {
            contact = in.readString();
            contactMobile = in.readString();
            warStatusName = in.readString();
            warId = in.readString();
            warTypeId = in.readString();
            ownerVIN = in.readString();
            warType = in.readString();
            ownerName = in.readString();
            showTime = in.readString();
            jingdu = in.readString();
            weidu = in.readString();
            positionWarn = in.readString();
            warPosition = in.readString();
            fixTime = in.readString();
            fixUser = in.readString();
            fixResult = in.readString();
            snnumber = in.readString();
            // readLong consumes eight bytes; changing warTime to an int on only one side would
            // misalign the four int reads that follow.
            warTime = in.readLong();
            warStatus = in.readInt();
            pageSize = in.readInt();
            pageNum = in.readInt();
            start = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contact);
            dest.writeString(contactMobile);
            dest.writeString(warStatusName);
            dest.writeString(warId);
            dest.writeString(warTypeId);
            dest.writeString(ownerVIN);
            dest.writeString(warType);
            dest.writeString(ownerName);
            dest.writeString(showTime);
            dest.writeString(jingdu);
            dest.writeString(weidu);
            dest.writeString(positionWarn);
            dest.writeString(warPosition);
            dest.writeString(fixTime);
            dest.writeString(fixUser);
            dest.writeString(fixResult);
            dest.writeString(snnumber);
            dest.writeLong(warTime);
            dest.writeInt(warStatus);
            dest.writeInt(pageSize);
            dest.writeInt(pageNum);
            dest.writeInt(start);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by name through reflection when a WarnItemBean is read from a Parcel or an Intent
         * extra, so it must stay public, static and final.
         */
        public static final Creator<WarnItemBean> CREATOR = new Creator<WarnItemBean>() {
            @Override
            public WarnItemBean createFromParcel(Parcel in) {
                return new WarnItemBean(in);
            }

            @Override
            public WarnItemBean[] newArray(int size) {
                return new WarnItemBean[size];
            }
        };

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getWarStatusName() {
            return warStatusName;
        }

        public void setWarStatusName(String warStatusName) {
            this.warStatusName = warStatusName;
        }

        public String getWarId() {
            return warId;
        }

        public void setWarId(String warId) {
            this.warId = warId;
        }

        public String getWarTypeId() {
            return warTypeId;
        }

        public void setWarTypeId(String warTypeId) {
            this.warTypeId = warTypeId;
        }

        public String getOwnerVIN() {
            return ownerVIN;
        }

        public void setOwnerVIN(String ownerVIN) {
            this.ownerVIN = ownerVIN;
        }

        public String getWarType() {
            return warType;
        }

        public void setWarType(String warType) {
            this.warType = warType;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getJingdu() {
            return jingdu;
        }

        public void setJingdu(String jingdu) {
            this.jingdu = jingdu;
        }

        public String getWeidu() {
            return weidu;
        }

        public void setWeidu(String weidu) {
            this.weidu = weidu;
        }

        public String getPositionWarn() {
            return positionWarn;
        }

        public void setPositionWarn(String positionWarn) {
            this.positionWarn = positionWarn;
        }

        public String getWarPosition() {
            return warPosition;
        }

        public void setWarPosition(String warPosition) {
            this.warPosition = warPosition;
        }

        public String getFixTime() {
            return fixTime;
        }

        public void setFixTime(String fixTime) {
            this.fixTime = fixTime;
        }

        public String getFixUser() {
            return fixUser;
        }

        public void setFixUser(String fixUser) {
            this.fixUser = fixUser;
        }

        public String getFixResult() {
            return fixResult;
        }

        public void setFixResult(String fixResult) {
            this.fixResult = fixResult;
        }

        public String getSnnumber() {
            return snnumber;
        }

        public void setSnnumber(String snnumber) {
            this.snnumber = snnumber;
        }

        /**
         * Returns the raw long exactly as parcelled or set; this class does no unit conversion.
         */
        public long getWarTime() {
            return warTime;
        }

        public void setWarTime(long warTime) {
            this.warTime = warTime;
        }

        public int getWarStatus() {
            return warStatus;
        }

        public void setWarStatus(int warStatus) {
            this.warStatus = warStatus;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

}
