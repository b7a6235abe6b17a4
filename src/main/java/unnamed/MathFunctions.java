/*
 * Stateless singleton of numeric helpers over Distribution arrays in DataSpace.INSTANCE. It offers
 * scalar formulas, a vector builder, an outer product, vector and matrix allocators, and a
 * Gaussian-elimination linear solver. solveLinearSystem allocates its augmented matrix through
 * createMatrix and its result through createVector. kroneckerProduct and the three allocators
 * share one element-type selection chain, which with Double as the fixed element type settles on
 * DoubleDataType.
 */
package unnamed;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class MathFunctions {
   public static final MathFunctions INSTANCE = new MathFunctions();

   private MathFunctions() {
   }

   public final double gaussianTail(double x) {
      // x is scaled by -1/√2 before the lookup and the result is halved; for example, x = √2
      // passes -1 to cumulativeProbability.
      return 0.5 * StandardNormal.INSTANCE.cumulativeProbability(-x / Math.sqrt(2.0));
   }

   public final double cubicBlend(double x) {
      // Computes -x·pow(x, 2) - (1-x)·pow(1-x, 2). The two terms mirror each other, so x and 1-x
      // give the same value, e.g. 0.2 and 0.8.
      return -x * FloatBoxer.pow(x, (double)2.0F) - (1 - x) * FloatBoxer.pow((1 - x), (double)2.0F);
   }

   public final double scaledSine(double x) {
      // x is divided by 600 before the sine and the result is multiplied by 6; for example, x =
      // 1200 passes 2 to sin.
      return FloatBoxer.sin(x / (double)600.0F) * (double)6.0F;
   }

   public final Distribution vectorOf(double... values) {
      // Builds a one-dimensional Distribution holding the given doubles in the shared data space.
      return TensorFactory.fromArray(DataSpace.INSTANCE, values);
   }

   /**
    * Both inputs are read as flat sequences, so the result is their outer product laid out as a
    * sizeA by sizeB row-major matrix. For example, A = [1, 2] and B = [3, 4, 5] give rows [3, 4,
    * 5] and [6, 8, 10].
    */
   public final Distribution kroneckerProduct(Distribution A, Distribution B) {
      DataSpace space = DataSpace.INSTANCE;
      int sizeA = A.getSize();
      int sizeB = B.getSize();
      DataType.Companion companion = DataType.Companion;
      KClass elementType = Reflection.getOrCreateKotlinClass(Double.class);
      DataType dataType;
      // elementType is always Double's KClass, and Kotlin KClass equality treats boxed and
      // primitive double as the same class. The chain therefore skips the byte to float branches
      // and takes DoubleDataType.
      if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
         dataType = DataType.ByteDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
         dataType = DataType.ShortDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
         dataType = DataType.IntDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
         dataType = DataType.LongDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
         dataType = DataType.FloatDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
         dataType = DataType.DoubleDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(FloatComplex.class))) {
         dataType = DataType.ComplexFloatDataType;
      } else if (!Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(ComplexNumber.class)) && !Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(DoubleComplex.class))) {
         if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
            dataType = DataType.ComplexDoubleDataType;
         } else {
            // Reached only for an element type outside the listed ones; the method then returns
            // null.
            ErrorReporter.report("One of the primitive types was expected, got ", elementType.getSimpleName());
            return null;
         }
      } else {
         dataType = DataType.ComplexDoubleDataType;
      }

      int[] shape = new int[]{sizeA, sizeB};

      // An input of size 0 or less in either dimension goes to Validators.check, and null is
      // returned before any buffer is created.
      for(int dim = 0; dim < 2; ++dim) {
         if (shape[dim] <= 0) {
            Validators.check("Dimension ", dim, " must be positive.");
            return null;
         }
      }

      // element i of the result is A[i / |B|] * B[i % |B|]
      DataBuffer storage = DataBuffers.createBuffer(sizeA * sizeB, dataType, index -> {
         int flatIndex = ((Number) index).intValue();
         // For index 3 with |B| = 3, this gives A[1] * B[0].
         return TensorAccessors.getDouble(A, flatIndex / B.getSize()) * TensorAccessors.getDouble(B, flatIndex % B.getSize());
      });
      // The buffer is wrapped with offset 0, shape {sizeA, sizeB} and row-major layout.
      return new Distribution(storage, 0, shape, null, Layouts.ROW_MAJOR, null, 42, null);
   }

   public final Distribution solveLinearSystem(Distribution A, Distribution b) {
      // n comes from MatrixUtils.squareSize(A); b must hold at least n entries, because b[0..n-1]
      // is read.
      int n = MatrixUtils.squareSize(A);
      // A working copy of n rows by n+1 columns, so neither A nor b is ever written.
      Distribution m = createMatrix(n, n + 1);

      // build the augmented matrix [A | b]
      for(int i = 0; i < n; ++i) {
         for(int j = 0; j < n; ++j) {
            TensorAccessors.setDouble2d(m, i, j, TensorAccessors.getDouble2d(A, i, j));
         }

         TensorAccessors.setDouble2d(m, i, n, TensorAccessors.getDouble(b, i));
      }

      // forward elimination without pivoting
      for(int pivot = 0; pivot < n; ++pivot) {
         for(int row = pivot + 1; row < n; ++row) {
            // Each diagonal entry must be non-zero when reached. With a zero there, as in A =
            // [[0,1],[1,0]], double division gives infinity or NaN, which then spread through the
            // rows below.
            double factor = TensorAccessors.getDouble2d(m, row, pivot) / TensorAccessors.getDouble2d(m, pivot, pivot);

            // Starts at column pivot because earlier columns in both rows are already zero; j runs
            // through n so the right-hand-side column is updated as well.
            for(int j = pivot; j <= n; ++j) {
               TensorAccessors.setDouble2d(m, row, j, TensorAccessors.getDouble2d(m, row, j) - TensorAccessors.getDouble2d(m, pivot, j) * factor);
            }
         }
      }

      // The result vector is filled from the last row upward.
      Distribution x = createVector(n);

      // back substitution
      for(int row = n - 1; row >= 0; --row) {
         // Each row starts from its right-hand side, subtracts the already-solved later unknowns,
         // then divides by the diagonal. For example, A = [[2,1],[4,3]] and b = [3,7] reduce to
         // [[2,1|3],[0,1|1]], giving x1 = 1, then x0 = (3 - 1) / 2 = 1.
         TensorAccessors.setDouble(x, row, TensorAccessors.getDouble2d(m, row, n));

         for(int col = row + 1; col < n; ++col) {
            TensorAccessors.setDouble(x, row, TensorAccessors.getDouble(x, row) - TensorAccessors.getDouble2d(m, row, col) * TensorAccessors.getDouble(x, col));
         }

         TensorAccessors.setDouble(x, row, TensorAccessors.getDouble(x, row) / TensorAccessors.getDouble2d(m, row, row));
      }

      return x;
   }

   public final Distribution createVector(int length) {
      DataSpace space = DataSpace.INSTANCE;
      // One dimension of the given length; the element type is chosen by the same chain as in
      // kroneckerProduct.
      int[] shape = new int[]{length};
      DataType.Companion companion = DataType.Companion;
      KClass elementType = Reflection.getOrCreateKotlinClass(Double.class);
      DataType dataType;
      if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
         dataType = DataType.ByteDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
         dataType = DataType.ShortDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
         dataType = DataType.IntDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
         dataType = DataType.LongDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
         dataType = DataType.FloatDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
         dataType = DataType.DoubleDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(FloatComplex.class))) {
         dataType = DataType.ComplexFloatDataType;
      } else if (!Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(ComplexNumber.class)) && !Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(DoubleComplex.class))) {
         if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
            dataType = DataType.ComplexDoubleDataType;
         } else {
            ErrorReporter.report("One of the primitive types was expected, got ", elementType.getSimpleName());
            return null;
         }
      } else {
         dataType = DataType.ComplexDoubleDataType;
      }

      // Returns a one-dimensional array from TensorFactory.createArray with that shape and type.
      return TensorFactory.createArray(space, shape, dataType);
   }

   /**
    * Same element-type choice as createVector, but it passes the plain length to
    * TensorFactory.createFilled instead of a shape array.
    */
   public final Distribution createFilledVector(int length) {
      DataSpace space = DataSpace.INSTANCE;
      DataType.Companion companion = DataType.Companion;
      KClass elementType = Reflection.getOrCreateKotlinClass(Double.class);
      DataType dataType;
      if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
         dataType = DataType.ByteDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
         dataType = DataType.ShortDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
         dataType = DataType.IntDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
         dataType = DataType.LongDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
         dataType = DataType.FloatDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
         dataType = DataType.DoubleDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(FloatComplex.class))) {
         dataType = DataType.ComplexFloatDataType;
      } else if (!Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(ComplexNumber.class)) && !Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(DoubleComplex.class))) {
         if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
            dataType = DataType.ComplexDoubleDataType;
         } else {
            ErrorReporter.report("One of the primitive types was expected, got ", elementType.getSimpleName());
            return null;
         }
      } else {
         dataType = DataType.ComplexDoubleDataType;
      }

      Distribution result = TensorFactory.createFilled(space, length, dataType);
      return result;
   }

   public final Distribution createMatrix(int rows, int columns) {
      DataSpace space = DataSpace.INSTANCE;
      // The shape is {rows, columns}; solveLinearSystem calls this with n rows and n+1 columns for
      // its augmented matrix.
      int[] shape = new int[]{rows, columns};
      DataType.Companion companion = DataType.Companion;
      KClass elementType = Reflection.getOrCreateKotlinClass(Double.class);
      DataType dataType;
      if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
         dataType = DataType.ByteDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
         dataType = DataType.ShortDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
         dataType = DataType.IntDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
         dataType = DataType.LongDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
         dataType = DataType.FloatDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
         dataType = DataType.DoubleDataType;
      } else if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(FloatComplex.class))) {
         dataType = DataType.ComplexFloatDataType;
      } else if (!Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(ComplexNumber.class)) && !Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(DoubleComplex.class))) {
         if (Intrinsics.areEqual(elementType, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
            dataType = DataType.ComplexDoubleDataType;
         } else {
            ErrorReporter.report("One of the primitive types was expected, got ", elementType.getSimpleName());
            return null;
         }
      } else {
         dataType = DataType.ComplexDoubleDataType;
      }

      // Uses the same element-type choice as the other allocators, so the result holds
      // DoubleDataType values.
      Distribution result = TensorFactory.createArray(space, shape, dataType);
      return result;
   }
}
