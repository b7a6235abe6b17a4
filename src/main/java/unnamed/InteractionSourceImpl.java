/*
 * Owns one flow of Interaction events and offers two ways to publish into it: a suspending emit
 * and a non-suspending tryEmit, both delegating to that flow.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

final class InteractionSourceImpl
  implements InteractionSource
{
  private final InteractionFlow interactions = SharedFlows.create(0, 16, BufferOverflowPolicy.DROP_OLDEST, 1, null);

  public InteractionSourceImpl()
  {
  }

  public InteractionFlow getInteractions()
  {
    return interactions;
  }

  /**
   * Follows the continuation-passing convention for suspend functions: it returns the suspension
   * marker when the flow's emit suspends, otherwise Unit.
   */
  public Object emit(Interaction paramPressInteraction, Continuation paramContinuation)
  {
    Object localObject1 = getInteractions().emit((Interaction)paramPressInteraction, paramContinuation);
    if (localObject1 == CoroutineIntrinsics.coroutineSuspended()) {
      localObject1 = (Object)localObject1;
    } else {
      localObject1 = (Object)Unit.INSTANCE;
    }
    return localObject1;
  }

  public boolean tryEmit(Interaction paramPressInteraction)
  {
    return getInteractions().tryEmit((Interaction)paramPressInteraction);
  }
}
