package cn.cynetec.xmsfnotichannel.hook.device;

/** 设备类型；hook 变体可限定只在某些设备类型上生效。 */
public enum DeviceType {
    PHONE,
    PAD,
    FOLD
}
