/*
 * Defines complex-number arithmetic: the interface declares the operations, Companion supplies
 * static implementations that read components through getReal and getImaginary and build each
 * result with ComplexFactory.create, and ComplexConstants exposes shared values through the
 * CONSTANTS singleton.
 */
package unnamed;

public interface Complex extends Field2 {
   Complex.ComplexConstants CONSTANTS = Complex.ComplexConstants.INSTANCE;

   double getReal();

   double getImaginary();

   double abs();

   double argument();

   boolean isEqual(Object other);

   Complex negate();

   Complex add(Complex other);

   Complex subtract(Complex other);

   Complex multiply(Complex other);

   Complex divide(Complex other);

   public abstract static class Companion {
      public static double getReal(Complex complex) {
         return complex.getReal();
      }

      public static double getImaginary(Complex complex) {
         return complex.getImaginary();
      }

      // Scales by the ratio of the divisor's smaller to larger component to avoid overflow.
      public static Complex divide(Complex complex, Complex other) {
         // Picks the branch by the divisor's larger component so the ratio stays at most 1 in
         // magnitude, which avoids squaring large components.
         if (Math.abs(other.getReal()) > Math.abs(other.getImaginary())) {
            double ratio = other.getImaginary() / other.getReal();
            double denominator = other.getReal() + other.getImaginary() * ratio;
            // Rejects a NaN or zero denominator instead of returning NaN or infinite components.
            if (!Double.isNaN(denominator) && denominator != 0.0) {
               return ComplexFactory.create((complex.getReal() + complex.getImaginary() * ratio) / denominator, (complex.getImaginary() - complex.getReal() * ratio) / denominator);
            }

            throw new ArithmeticException("Division by zero or infinity");
         } else {
            // For finite parts, the imaginary part here is at least as large in magnitude as the
            // real part, so zero means the divisor is 0+0i.
            if (other.getImaginary() == 0.0) {
               throw new ArithmeticException("Division by zero");
            }

            // Example (1+2i)/(3+4i): ratio 0.75, denominator 4+3*0.75=6.25, real
            // (0.75+2)/6.25=0.44, imaginary (1.5-1)/6.25=0.08.
            double ratio = other.getReal() / other.getImaginary();
            double denominator = other.getImaginary() + other.getReal() * ratio;
            if (!Double.isNaN(denominator) && denominator != 0.0) {
               return ComplexFactory.create((complex.getReal() * ratio + complex.getImaginary()) / denominator, (complex.getImaginary() * ratio - complex.getReal()) / denominator);
            }

            throw new ArithmeticException("Division by zero or infinity");
         }
      }

      public static Complex subtract(Complex complex, Complex other) {
         return ComplexFactory.create(complex.getReal() - other.getReal(), complex.getImaginary() - other.getImaginary());
      }

      public static Complex add(Complex complex, Complex other) {
         return ComplexFactory.create(complex.getReal() + other.getReal(), complex.getImaginary() + other.getImaginary());
      }

      public static Complex multiply(Complex complex, Complex other) {
         // (a+bi)(c+di) = (ac-bd) + (ad+cb)i, so (1+2i)(3+4i) gives -5+10i.
         return ComplexFactory.create(complex.getReal() * other.getReal() - complex.getImaginary() * other.getImaginary(), complex.getReal() * other.getImaginary() + other.getReal() * complex.getImaginary());
      }

      public static Complex negate(Complex complex) {
         return ComplexFactory.create(-complex.getReal(), -complex.getImaginary());
      }
   }

   public static final class ComplexConstants {
      static final Complex.ComplexConstants INSTANCE = new Complex.ComplexConstants();

      private ComplexConstants() {
      }

      public final Complex one() {
         return ComplexFactory.create(1.0, 0.0);
      }
   }
}
