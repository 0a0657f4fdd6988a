package cn.cynetec.xmsfnotichannel.hook;

public final class R {
    private R() {}
}
