package unnamed;

/** 单参函数：以一个参数调用，给出结果（回调、接收器）。 */
public interface ModifierFactory<T> {
    Object invoke(T value);

    /** 作为接收器调用，丢弃结果。 */
    default void accept(T value) {
        invoke(value);
    }
}
