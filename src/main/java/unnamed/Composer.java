/*
 * Defines the interface that composable bodies use to talk to the runtime. Callers open and close
 * groups by key, check whether arguments changed since the previous pass, and keep values across
 * passes through rememberedValue and updateRememberedValue. ItemContentLambda shows the order it
 * expects: shouldExecute first, then balanced startReplaceableGroup and endGroup pairs, then a
 * remembered-value lookup with an update on a miss. When shouldExecute declines, skipToGroupEnd is
 * called instead.
 */
package unnamed;

public interface Composer {

   EmptyHolder Companion = EmptyHolder.Instance;

   /**
    * Narrows the 64-bit compound key hash to an int with Long.hashCode, which XORs the high and
    * low 32-bit halves. For example, 0x0000000100000002 gives 1 ^ 2 = 3.
    */
   default int keyHashCode() {return Long.hashCode(getCompoundKeyHashCode());}

   RecomposeHandle A();

   void B();

   void C(int value);

   Object rememberedValue();

   CompositionParent E();

   /**
    * @return Whether the value is different from the previous composition
    */
   boolean changed(Object value);

   void G(NullaryFunction function);

   void H();

   void I(int index, Object value);

   void J();

   void K();

   void L(RecomposeHandle handle);

   void M(int index, Object value);

   void skipToGroupEnd();

   void O(NullaryFunction function);

   void P();

   boolean Q();

   void endGroup();

   CompositionInfo T();

   void U();

   void V();

   boolean W(Object value);

   void startReplaceableGroup(int key);

   void Y(LocalProvision provision);

   boolean a(boolean value);

   boolean b(float value);

   void c();

   boolean d(int value);

   boolean e(long value);

   boolean f();

   void g(boolean value);

   Composer h(int key);

   boolean i();

   NodeApplier j();

   SlotStore k();

   Object l(Object first, Object second);

   void m();

   Object n(LocalKey key);

   long getCompoundKeyHashCode();

   boolean shouldExecute(boolean parametersChanged, int flags);

   EffectContext q();

   LocalValueMap r();

   void s();

   void updateRememberedValue(Object value);

   void u();

   void v(LocalProvision[] provisions);

   void w();

   void x();

   void y(Object value, BinaryFunction block);

   void z();

   // Holds the sentinel that stands for "nothing remembered yet".
   final class EmptyHolder {
      static final EmptyHolder Instance = new EmptyHolder();
      /**
       * An anonymous object gives a sentinel that matches nothing but itself, so callers compare
       * it by identity (==). The toString override only makes it readable in logs.
       */
      private static final Object EmptyValue = new Object() {
         @Override
         public String toString() {return "Empty";}
      };
      private EmptyHolder() {}

      public final Object getEmpty() {
         return EmptyValue;
      }
   }
}
