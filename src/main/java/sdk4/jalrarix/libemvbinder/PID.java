/*
 * Holds a fixed 51-byte record of 14 fields as separate byte arrays, with the widths and their
 * order set by the lengths table. Setters turn hex strings into bytes, and getters turn bytes back
 * into lowercase hex. toByteArray lays the fields end to end into a freshly allocated buffer, each
 * at its fixed offset. parseByteArray reverses this by slicing a buffer at the same offsets. Both
 * directions walk lengths by index, so the table, the field list and the two methods must change
 * together.
 */
package sdk4.jalrarix.libemvbinder;

public class PID {

    /**
     * Buffer that toByteArray fills and returns. init replaces it with a new zero-filled array on
     * every pack, so an array already handed out is never written again by this object.
     */
    private byte[] packed = null;
    /**
     * Widths in bytes, in record order: 17, then eight 1s, three 8s and two 1s, which sum to 51.
     * It must stay declared above the arrays, because field initializers run top to bottom and
     * those arrays read it.
     */
    int lengths[] = new int[]{
            17,
            1, 1, 1, 1, 1, 1, 1, 1, 8, 8, 8, 1, 1
    };
    /**
     * Offsets in the packed record: proId 0-16, the eight one-byte flags 17-24, the limits 25-32,
     * 33-40 and 41-48, termQualiByte2 at 49, and clNotAllowFlag at 50.
     */
    byte[] proId = new byte[lengths[0]];
    byte[] proIdLen = new byte[lengths[1]];
    byte[] enableFlag = new byte[lengths[2]];
    byte[] statusCheckFlag = new byte[lengths[3]];
    byte[] amtZeroCheckFlag = new byte[lengths[4]];
    byte[] amtZeroCheckOption = new byte[lengths[5]];
    byte[] rctlCheckFlag = new byte[lengths[6]];
    byte[] cvmLimitCheckFlag = new byte[lengths[7]];
    byte[] floorLimitCheckFlag = new byte[lengths[8]];
    byte[] paywaveTransLimit = new byte[lengths[9]];
    byte[] paywaveCvmLimit = new byte[lengths[10]];
    byte[] paywaveFloorLimit = new byte[lengths[11]];
    byte[] termQualiByte2 = new byte[lengths[12]];
    byte[] clNotAllowFlag = new byte[lengths[13]];

    public PID() {
        init();
    }

    /**
     * Each field is copied to the start of its slot. A shorter field leaves the rest of its slot
     * zero: a proId set from "0A" fills offset 0, and offsets 1-16 stay 0. Each field should fit
     * its width, because a longer one runs into the following slots.
     */
    public byte[] toByteArray() {
        init();
        int offset = 0;
        copyInto(proId, offset);
        // Offsets advance by the table width, not by the field's actual length, so every field
        // lands at its fixed position regardless of what a setter stored.
        offset += lengths[0];
        copyInto(proIdLen, offset);
        offset += lengths[1];
        copyInto(enableFlag, offset);
        offset += lengths[2];
        copyInto(statusCheckFlag, offset);
        offset += lengths[3];
        copyInto(amtZeroCheckFlag, offset);
        offset += lengths[4];
        copyInto(amtZeroCheckOption, offset);
        offset += lengths[5];
        copyInto(rctlCheckFlag, offset);
        offset += lengths[6];
        copyInto(cvmLimitCheckFlag, offset);
        offset += lengths[7];
        copyInto(floorLimitCheckFlag, offset);
        offset += lengths[8];
        copyInto(paywaveTransLimit, offset);
        offset += lengths[9];
        copyInto(paywaveCvmLimit, offset);
        offset += lengths[10];
        copyInto(paywaveFloorLimit, offset);
        offset += lengths[11];
        copyInto(termQualiByte2, offset);
        offset += lengths[12];
        copyInto(clNotAllowFlag, offset);

        return packed;
    }

    /**
     * Recomputes the total (51) on each call and allocates that many zero bytes.
     */
    public void init() {
        int len = 0;
        for (int i = 0; i < lengths.length; i++)
            len += lengths[i];

        packed = new byte[len];
    }

    /**
     * content must hold at least 51 bytes. A shorter array makes slice throw
     * ArrayIndexOutOfBoundsException partway through, after the earlier fields have already been
     * replaced. Bytes past 50 are ignored, and the result is 0 whenever the method returns. Each
     * field receives a new array of its full width, which discards any shorter length a setter had
     * left.
     */
    public int parseByteArray(byte[] content) {
        int offset = 0;
        proId = slice(content, offset, lengths[0]);
        offset += lengths[0];
        proIdLen = slice(content, offset, lengths[1]);
        offset += lengths[1];
        enableFlag = slice(content, offset, lengths[2]);
        offset += lengths[2];
        statusCheckFlag = slice(content, offset, lengths[3]);
        offset += lengths[3];
        amtZeroCheckFlag = slice(content, offset, lengths[4]);
        offset += lengths[4];
        amtZeroCheckOption = slice(content, offset, lengths[5]);
        offset += lengths[5];
        rctlCheckFlag = slice(content, offset, lengths[6]);
        offset += lengths[6];
        cvmLimitCheckFlag = slice(content, offset, lengths[7]);
        offset += lengths[7];
        floorLimitCheckFlag = slice(content, offset, lengths[8]);
        offset += lengths[8];
        paywaveTransLimit = slice(content, offset, lengths[9]);
        offset += lengths[9];
        paywaveCvmLimit = slice(content, offset, lengths[10]);
        offset += lengths[10];
        paywaveFloorLimit = slice(content, offset, lengths[11]);
        offset += lengths[11];
        termQualiByte2 = slice(content, offset, lengths[12]);
        offset += lengths[12];
        clNotAllowFlag = slice(content, offset, lengths[13]);
        return 0;
    }

    /**
     * Gives two lowercase hex digits per stored byte, so the output length follows the array. That
     * is 34 digits after parsing, but "0123" for a proId set from "123".
     */
    public String getmProID() {
        return bcdToString(proId, proId.length);
    }

    /**
     * Setters keep the byte length that the hex string decodes to, not the field's fixed width. An
     * odd-length string gets a leading "0", so "123" is stored as {0x01, 0x23}. The three limits
     * are numbers and are padded on the left to their 8-byte width.
     */
    public void setmProID(String mProID) {
        this.proId = hexToBytes(mProID);
    }

    public String getmProIDLen() {
        return bcdToString(proIdLen, proIdLen.length);
    }

    public void setmProIDLen(String mProIDLen) {
        this.proIdLen = hexToBytes(mProIDLen);
    }

    public String getmEnableFlag() {
        return bcdToString(enableFlag, enableFlag.length);
    }

    public void setmEnableFlag(String mEnableFlag) {
        this.enableFlag = hexToBytes(mEnableFlag);
    }

    public String getmStatusCheckFlag() {
        return bcdToString(statusCheckFlag, statusCheckFlag.length);
    }

    public void setmStatusCheckFlag(String mStatusCheckFlag) {
        this.statusCheckFlag = hexToBytes(mStatusCheckFlag);
    }

    public String getmAmtZeroCheckFlag() {
        return bcdToString(amtZeroCheckFlag, amtZeroCheckFlag.length);
    }

    public void setmAmtZeroCheckFlag(String mAmtZeroCheckFlag) {
        this.amtZeroCheckFlag = hexToBytes(mAmtZeroCheckFlag);
    }

    public String getmAmtZeroCheckOption() {
        return bcdToString(amtZeroCheckOption, amtZeroCheckOption.length);
    }

    public void setmAmtZeroCheckOption(String mAmtZeroCheckOption) {
        this.amtZeroCheckOption = hexToBytes(mAmtZeroCheckOption);
    }

    public String getmRCTLCheckFlag() {
        return bcdToString(rctlCheckFlag, rctlCheckFlag.length);
    }

    public void setmRCTLCheckFlag(String mRCTLCheckFlag) {
        this.rctlCheckFlag = hexToBytes(mRCTLCheckFlag);
    }

    public String getmCVMlimitCheckFlag() {
        return bcdToString(cvmLimitCheckFlag, cvmLimitCheckFlag.length);
    }

    public void setmCVMlimitCheckFlag(String mCVMlimitCheckFlag) {
        this.cvmLimitCheckFlag = hexToBytes(mCVMlimitCheckFlag);
    }

    public String getmFloorLimitCheckFlag() {
        return bcdToString(floorLimitCheckFlag, floorLimitCheckFlag.length);
    }

    public void setmFloorLimitCheckFlag(String mFloorLimitCheckFlag) {
        this.floorLimitCheckFlag = hexToBytes(mFloorLimitCheckFlag);
    }

    public String getmPaywaveTransLimit() {
        return bcdToString(paywaveTransLimit, paywaveTransLimit.length);
    }

    public void setmPaywaveTransLimit(String mPaywaveTransLimit) {
        // lengths[9] * 2 is 16 digits. "1000" becomes "0000000000001000" and is stored as eight
        // bytes ending 0x10, 0x00. A string longer than 16 digits is not cut.
        this.paywaveTransLimit = hexToBytesPadded(mPaywaveTransLimit, lengths[9] * 2);
    }

    public String getmPaywaveCVMLimit() {
        return bcdToString(paywaveCvmLimit, paywaveCvmLimit.length);
    }

    public void setmPaywaveCVMLimit(String mPaywaveCVMLimit) {
        this.paywaveCvmLimit = hexToBytesPadded(mPaywaveCVMLimit, lengths[10] * 2);
    }

    public String getmPaywaveFloorLimit() {
        return bcdToString(paywaveFloorLimit, paywaveFloorLimit.length);
    }

    public void setmPaywaveFloorLimit(String mPaywaveFloorLimit) {
        this.paywaveFloorLimit = hexToBytesPadded(mPaywaveFloorLimit, lengths[11] * 2);
    }

    public String getmTermQuali_byte2() {
        return bcdToString(termQualiByte2, termQualiByte2.length);
    }

    public void setmTermQuali_byte2(String mTermQuali_byte2) {
        this.termQualiByte2 = hexToBytes(mTermQuali_byte2);
    }

    public String getmCLNotAllowFlag() {
        return bcdToString(clNotAllowFlag, clNotAllowFlag.length);
    }

    public void setmCLNotAllowFlag(String mCLNotAllowFlag) {
        this.clNotAllowFlag = hexToBytes(mCLNotAllowFlag);
    }

    private int copyInto(byte[] content, int offset) {
        for (int i = 0; i < content.length; i++) {
            packed[offset + i] = content[i];
        }
        return 0;
    }
    /**
     * Copies length bytes starting at offset into a new array, so no field shares storage with the
     * caller's content array.
     */
    private static byte[] slice(byte[] content, int offset, int length) {
        byte[] retBytes = new byte[length];
        for (int i = 0; i < length; i++) {
            retBytes[i] = content[offset + i];
        }
        return retBytes;
    }

    /**
     * Each nibble is printed with Integer.toHexString, so values 10-15 come out as a-f. For
     * example, {0x3A} gives "3a".
     */
    private static String bcdToString(byte[] bcdNum, int numlen) {
        int i;
        StringBuffer sb = new StringBuffer();
        for (i = 0; i < numlen; i++) {
            sb.append(Integer.toHexString((bcdNum[i] & 0xf0) >> 4));
            sb.append(Integer.toHexString(bcdNum[i] & 0x0f));
        }
        return sb.toString();
    }

    private static byte[] hexToBytes(String hexstr) {
        int len = hexstr.length();
        String str = hexstr;
        if (len % 2 != 0) {
            len = len + 1;
        }
        while (str.length() < len) {
            str = "0" + str;
        }

        byte[] bStr = new byte[str.length() / 2];
        char[] cStr = str.toCharArray();
        int j = 0;
        int i;
        int temp;
        for (i = 0; i < cStr.length; i += 2) {
            // Characters 48-57 ('0'-'9') map to 0-9. Otherwise 'a'-'f' are shifted down 32 to
            // uppercase, and 'A'-'F' minus 55 (48 + 7) gives 10-15. Example "1f": '1' gives 0x10,
            // 'f' becomes 'F' (70), 70 - 55 = 15, so the byte is 0x1F.
            if (cStr[i] >= 48 && cStr[i] <= 57) {
                temp = (cStr[i] - 48) << 4;
            } else {
                if (cStr[i] >= 97 && cStr[i] <= 102) {
                    cStr[i] = (char) (cStr[i] - 32);
                }
                temp = (cStr[i] - 48 - 7) << 4;
            }
            if (cStr[i + 1] >= 48 && cStr[i + 1] <= 57) {
                temp += (cStr[i + 1] - 48);
            } else {
                if (cStr[i + 1] >= 97 && cStr[i + 1] <= 102) {
                    cStr[i + 1] = (char) (cStr[i + 1] - 32);
                }
                temp += (cStr[i + 1] - 48 - 7);
            }
            // The cast keeps only the low 8 bits, so 0xFF is held as -1 in Java's signed byte.
            bStr[j] = (byte)temp;
            j++;
        }

        return bStr;
    }

    /**
     * Same digit conversion as hexToBytes, but it pads on the left to numlen digits instead of to
     * the string's own even length. Every caller passes 16.
     */
    private static byte[] hexToBytesPadded(String hexstr, int numlen) {
        int len = numlen;
        String str = hexstr;
        if (len % 2 != 0) {
            len = len + 1;
        }
        while (str.length() < len) {
            str = "0" + str;
        }
        byte[] bStr = new byte[str.length() / 2];
        char[] cStr = str.toCharArray();
        int j = 0;
        int i;
        int temp;
        for (i = 0; i < cStr.length; i += 2) {
            if (cStr[i] >= 48 && cStr[i] <= 57) {
                temp = (cStr[i] - 48) << 4;
            } else {
                if (cStr[i] >= 97 && cStr[i] <= 102) {
                    cStr[i] = (char) (cStr[i] - 32);
                }
                temp = (cStr[i] - 48 - 7) << 4;
            }
            if (cStr[i + 1] >= 48 && cStr[i + 1] <= 57) {
                temp += (cStr[i + 1] - 48);
            } else {
                if (cStr[i + 1] >= 97 && cStr[i + 1] <= 102) {
                    cStr[i + 1] = (char) (cStr[i + 1] - 32);
                }
                temp += (cStr[i + 1] - 48 - 7);
            }
            bStr[j] = (byte) temp;
            j++;
        }
        return bStr;
    }
}
