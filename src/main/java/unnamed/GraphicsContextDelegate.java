/*
 * A GraphicsContext that forwards to a delegate which may be absent. Items obtained from the
 * delegate are also recorded in pending. flush sends each recorded item back through append, in
 * the order they were obtained, and then clears the list. append silently drops items when there
 * is no delegate, while getCanvas and obtain call Preconditions.fail.
 */
package unnamed;

public final class GraphicsContextDelegate implements GraphicsContext {
    public GraphicsContext delegate;
    public ItemList pending;

    @Override // unnamed.GraphicsContext
    public final void append(CanvasItem canvasItem) {
        GraphicsContext graphicsContext = this.delegate;
        if (graphicsContext != null) {
            graphicsContext.append(canvasItem);
        }
    }

    @Override // unnamed.GraphicsContext
    public final Canvas getCanvas() {
        GraphicsContext graphicsContext = this.delegate;
        if (!(graphicsContext != null)) {
            Preconditions.fail("GraphicsContext not provided");
        }
        return graphicsContext.getCanvas();
    }

    @Override // unnamed.GraphicsContext
    public final CanvasItem obtain() {
        GraphicsContext graphicsContext = this.delegate;
        if (graphicsContext == null) {
            Preconditions.fail("GraphicsContext not provided");
        }
        CanvasItem obtain = graphicsContext.obtain();
        ItemList itemList = this.pending;
        // The pending list is created lazily, with capacity 1, on the first obtain.
        if (itemList == null) {
            Object[] objArr = EmptyArray.EMPTY_OBJECTS;
            ItemList itemList2 = new ItemList(1);
            itemList2.append(obtain);
            this.pending = itemList2;
        } else {
            itemList.append(obtain);
        }
        return obtain;
    }

    public final void flush() {
        ItemList itemList = this.pending;
        if (itemList != null) {
            Object[] objArr = itemList.items;
            int i = itemList.size;
            // Reads only the first size slots of the backing array, because later slots are
            // unused.
            for (int i2 = 0; i2 < i; i2++) {
                append((CanvasItem) objArr[i2]);
            }
            // The list is cleared even if there was no delegate, in which case the appended items
            // were simply dropped.
            itemList.clear();
        }
    }
}
