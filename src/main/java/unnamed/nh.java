/*
 * Interface of drawing-style operations that take coordinates, rects, paths, images, a float
 * matrix and p6 paints. Its static helper k adapts a wc1 rect to the four-edge form of d.
 */
package unnamed;

public interface nh {
    /**
     * Passes the rect's a, b, c and d fields, in that order, as left, top, right and bottom, with
     * op fixed at 1.
     */
    static void k(nh canvas, wc1 rect) {
        canvas.d(rect.a, rect.b, rect.c, rect.d, 1);
    }

    void a(float x, float y);

    void b(float radius, long center, p6 paint);

    void c(f6 image, long srcOffset, long srcSize, long dstOffset, p6 paint);

    void d(float left, float top, float right, float bottom, int op);

    void e(float x, float y);

    void f(f6 image, long offset, p6 paint);

    void g(w6 path, p6 paint);

    void h();

    void i();

    void j(float x1, float y1, float x2, float y2, float x3, float y3, p6 paint);

    void l();

    void m(long start, long end, p6 paint);

    void n();

    void o(wc1 rect, p6 paint);

    void p(float left, float top, float right, float bottom, p6 paint);

    void q(float[] matrix);

    void r();

    void s(w6 path);

    void t(float x1, float y1, float x2, float y2, float x3, float y3, p6 paint);
}
