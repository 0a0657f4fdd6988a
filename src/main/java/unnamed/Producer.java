package unnamed;

/** 无参函数：每次调用给出一个值（hook 的操作体、点击回调等）。 */
public interface Producer {
    Object get();
}
