// Stand-in for the terminal's EMV kernel service, which can't be had here: its exception-PAN
// entry (code 4 in the pool), each value kept under its name until it is set again.
package jalrarix.sdk4.emv.service;

import jalrarix.sdk4.emv.IExceptPANInterface;

final class ExceptPANStore extends IExceptPANInterface.Stub {

    private final Values values = new Values();

    @Override public byte[] toByteArray() { return values.toByteArray(); }
    @Override public int parseByteArray(byte[] data) { return values.parseByteArray(data); }
    @Override public String print() { return values.print(); }

    @Override public String getValidFlag() { return values.text("ValidFlag"); }
    @Override public int setValidFlag(String validFlag) { return values.set("ValidFlag", validFlag); }
    @Override public int setPANASCII(String panASCII) { return values.set("PANASCII", panASCII); }
    @Override public String getPANASCII() { return values.text("PANASCII"); }
    @Override public int getPANASCIILen() { return (int) values.number("PANASCIILen"); }
    @Override public int setPANASCIILen(int panASCIILen) { return values.set("PANASCIILen", panASCIILen); }
    @Override public String getPANSeq() { return values.text("PANSeq"); }
    @Override public int setPANSeq(String panSeq) { return values.set("PANSeq", panSeq); }
}
