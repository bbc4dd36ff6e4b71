package jalrarix.sdk4.emv;

// The EMV kernel service's exception-PAN entry, code 4 in the binder pool.
interface IExceptPANInterface {
    byte[] toByteArray();
    int parseByteArray(in byte[] data);
    String getValidFlag();
    int setValidFlag(String validFlag);
    int setPANASCII(String panASCII);
    String getPANASCII();
    int getPANASCIILen();
    int setPANASCIILen(int panASCIILen);
    String getPANSeq();
    int setPANSeq(String panSeq);
    String print();
}
