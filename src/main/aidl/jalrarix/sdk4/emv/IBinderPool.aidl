package jalrarix.sdk4.emv;

// The EMV kernel service's binder pool: hands out the binder for a code, or null.
interface IBinderPool {
    IBinder queryBinder(int binderCode);
}
