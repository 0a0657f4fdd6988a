/*
 * A Producer whose create result depends on kind. Kind 0 makes a new Sink, attaches it to the
 * object from source.provide() and returns the sink. Any other kind wraps source in a BoundLambda
 * inside a LambdaHolder. source must be assigned before create is called.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class FactoryProvider implements Producer {
    public SourceProvider source;
    public final byte kind;

    public FactoryProvider(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.Producer
    public final Object create() {
        byte kind = this.kind;
        SourceProvider source = this.source;
        switch (kind) {
            case 0:
                Sink sink = new Sink();
                source.provide().attach(sink);
                return sink;
            default:
                BoundLambda boundLambda = new BoundLambda((byte) 7);
                boundLambda.source = source;
                // Publishes the lambda's source field before the holder is handed out.
                VarHandle.storeStoreFence();
                return new LambdaHolder(boundLambda);
        }
    }
}
