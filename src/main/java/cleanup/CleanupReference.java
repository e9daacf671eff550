/*
 * Adding itself to references in the constructor keeps this reference strongly reachable. A
 * PhantomReference that is itself unreachable can be collected before the JVM enqueues it on
 * queue. One set may hold many such references.
 */
package cleanup;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** A reference that, once its referent is gone, runs action; it stays in references until then. */
public final class CleanupReference extends PhantomReference<Object> {
  public final Set<CleanupReference> references;
  public final Runnable action;

  public CleanupReference(Object referent, ReferenceQueue<Object> queue, Set<CleanupReference> references, Runnable action) {
    super(referent, queue);
    this.references = references;
    this.action = action;
    references.add(this);
  }
}
