/*
 * Computes a set of derived arrays from a model fitter and an input vector, all in the
 * constructor, and stores them in fields read by the getters. Each unit from getUnits predicts on
 * a slice of the copied input, and a unit whose output has NaN gets its weight in getCurrent
 * zeroed. Two matrices with one column per unit collect the first prediction and the
 * first-squared-times-second values. The clipped weights are normalized, and they also divide
 * every row of both matrices. The first result becomes magnitudes, and the squared magnitudes plus
 * the second result become powers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.IntIterator;

public final class SpectrumCalculator {
  /**
   * Holds one first prediction per unit, in unit order and after any NaN zeroing; the getter
   * returns this list itself.
   */
  private List realParts;
  /**
   * Holds the matching second predictions, each transposed before it is stored.
   */
  private List imaginaryParts;
  /**
   * magnitudes, normalized and powers are assigned once at the end of the constructor and never
   * changed afterward in this class.
   */
  private Distribution magnitudes;
  private Distribution normalized;
  private Distribution powers;

  public final List getRealParts() {
    return this.realParts;
  }

  public final List getImaginaryParts() {
    return this.imaginaryParts;
  }

  public final Distribution getMagnitudes() {
    return this.magnitudes;
  }

  public final Distribution getNormalized() {
    return this.normalized;
  }

  public final List toList() {
    return VectorStats.asList(this.magnitudes);
  }

  public final Distribution getPowers() {
    return this.powers;
  }

  public SpectrumCalculator(ModelFitter modelFitter, Distribution x) {
    this.realParts = new ArrayList<>();
    this.imaginaryParts = new ArrayList<>();

    // There is one column per entry of getCurrent(), so getUnits() needs an entry at every index
    // below this count.
    int frequencies = modelFitter.getCurrent().getSize();
    Distribution xCopy = VectorUtils.copyVector(x);
    MathFunctions mathFunctions = MathFunctions.INSTANCE;
    // Both matrices have one row per element of xCopy; row j of column l receives entry j of unit
    // l's result.
    Distribution alignedRealParts = mathFunctions.createMatrix(xCopy.getSize(), frequencies);
    Distribution alignedImaginaryParts = mathFunctions.createMatrix(xCopy.getSize(), frequencies);
    // Used directly, so the zeroing below writes into whatever object getCurrent() returned, and
    // those values later feed the clipping step.
    Distribution theta = modelFitter.getCurrent();
    Distribution inputs = xCopy.slice(1, xCopy.getSize());

    // These class literals serve the element-type chains below, which map the element class
    // reference to a DataType and call Errors.fail for any unsupported type.
    Class<Double> doubleClass = double.class;
    Class<Float> floatClass = float.class;
    Class<Long> longClass = long.class;
    Class<Integer> intClass = int.class;
    Class<Short> shortClass = short.class;
    Class<Byte> byteClass = byte.class;

    for (int l = 0; l < frequencies; l++) {
      // Each unit must be a LaplaceApproximation; predict returns a pair whose first and second
      // halves are read as Distributions.
      PendingRequest result = ((LaplaceApproximation) modelFitter.getUnits().get(l)).predict(inputs);
      Distribution distributionOfFirstElem = (Distribution) result.getFirst();
      Distribution distributionOfSecondElem = (Distribution) result.getSecond();

      // A unit whose prediction contains NaN is zeroed out
      boolean hasNaN = false;
      // Each scan stops at the first NaN, and the second prediction is scanned only if the first
      // had none.
      if (!distributionOfFirstElem.isEmpty()) {
        Iterator values = distributionOfFirstElem.iterator();
        while (values.hasNext()) {
          if (Double.isNaN(((Number) values.next()).doubleValue())) {
            hasNaN = true;
            break;
          }
        }
      }
      if (!hasNaN && !distributionOfSecondElem.isEmpty()) {
        Iterator values = distributionOfSecondElem.iterator();
        while (values.hasNext()) {
          if (Double.isNaN(((Number) values.next()).doubleValue())) {
            hasNaN = true;
            break;
          }
        }
      }
      if (hasNaN) {
        // The unit's weight becomes 0, so after clipping it adds nothing to the total used for
        // normalized.
        ArrayAccessors.setDouble(theta, l, 0.0D);
        Iterator iterator = distributionOfFirstElem.getIndices().iterator();

        while (iterator.hasNext()) {
          // Every index is overwritten, so a zeroed unit yields all-zero columns in both matrices.
          ArrayAccessors.setDouble(distributionOfFirstElem, ((IntIterator) iterator).nextInt(), 0.0D);
        }

        Iterator secondIterator = distributionOfSecondElem.getIndices().iterator();

        while (secondIterator.hasNext()) {
          ArrayAccessors.setDouble(distributionOfSecondElem, ((IntIterator) secondIterator).nextInt(), 0.0D);
        }
      }

      // j is used as the row index, so each prediction should have no more entries than xCopy has
      // elements.
      int size = distributionOfFirstElem.getSize();

      for (int j = 0; j < size; j++) {
        ArrayAccessors.setDouble2d(alignedRealParts, j, l, ArrayAccessors.getDouble(distributionOfFirstElem, j));
        DataType.Companion companion = DataType.Companion;
        ClassRef elementType = ClassRefs.of(Double.class);
        DataType dataType;
        if (Objects.equals(elementType, ClassRefs.of(byteClass))) {
          dataType = DataType.ByteDataType;
        } else if (Objects.equals(elementType, ClassRefs.of(shortClass))) {
          dataType = DataType.ShortDataType;
        } else if (Objects.equals(elementType, ClassRefs.of(intClass))) {
          dataType = DataType.IntDataType;
        } else if (Objects.equals(elementType, ClassRefs.of(longClass))) {
          dataType = DataType.LongDataType;
        } else if (Objects.equals(elementType, ClassRefs.of(floatClass))) {
          dataType = DataType.FloatDataType;
        } else if (Objects.equals(elementType, ClassRefs.of(doubleClass))) {
          dataType = DataType.DoubleDataType;
        } else if (Objects.equals(elementType, ClassRefs.of(ComplexFloat.class))) {
          dataType = DataType.ComplexFloatDataType;
        } else {
          if (!Objects.equals(elementType, ClassRefs.of(ComplexDouble.class))
              && !Objects.equals(elementType, ClassRefs.of(ComplexDouble64.class))
              && !Objects.equals(elementType, ClassRefs.of(ComplexDoubleValue.class))) {
            Errors.fail("One of the primitive types was expected, got ", elementType.getName());
            throw null;
          }
          dataType = DataType.ComplexDoubleDataType;
        }
        // Squares every entry of the first prediction and is rebuilt on each j pass: for first =
        // [2, 3] this gives [4, 9].
        NumericBuffer squares = NumericBuffers.allocate(distributionOfFirstElem.getSize(), dataType);
        Iterator iterator = distributionOfFirstElem.iterator();
        int index = 0;
        while (iterator.hasNext()) {
          squares.set(index, Math.pow(((Number) iterator.next()).doubleValue(), 2.0D));
          index++;
        }
        // Column l of the second matrix takes entry j of VectorOps.multiply(second, squares); the
        // wrapper gives the squares the first prediction's shape and dim.
        ArrayAccessors.setDouble2d(alignedImaginaryParts,
            j,
            l,
            ArrayAccessors.getDouble(VectorOps.multiply(distributionOfSecondElem,
                new Distribution(squares,
                    0,
                    distributionOfFirstElem.getShape(),
                    null,
                    distributionOfFirstElem.getDim(),
                    null,
                    42,
                    null)),
                j));
      }

      // Stored after zeroing, so getRealParts reflects zeroed units.
      this.realParts.add(distributionOfFirstElem);
      this.imaginaryParts.add(VectorUtils.transpose(distributionOfSecondElem));
    }

    NumericArray thetaValues = theta;
    DataType.Companion thetaCompanion = DataType.Companion;
    ClassRef thetaElementType = ClassRefs.of(Double.class);
    DataType thetaDataType;
    if (Objects.equals(thetaElementType, ClassRefs.of(byteClass))) {
      thetaDataType = DataType.ByteDataType;
    } else if (Objects.equals(thetaElementType, ClassRefs.of(shortClass))) {
      thetaDataType = DataType.ShortDataType;
    } else if (Objects.equals(thetaElementType, ClassRefs.of(intClass))) {
      thetaDataType = DataType.IntDataType;
    } else if (Objects.equals(thetaElementType, ClassRefs.of(longClass))) {
      thetaDataType = DataType.LongDataType;
    } else if (Objects.equals(thetaElementType, ClassRefs.of(floatClass))) {
      thetaDataType = DataType.FloatDataType;
    } else if (Objects.equals(thetaElementType, ClassRefs.of(doubleClass))) {
      thetaDataType = DataType.DoubleDataType;
    } else if (Objects.equals(thetaElementType, ClassRefs.of(ComplexFloat.class))) {
      thetaDataType = DataType.ComplexFloatDataType;
    } else {
      if (!Objects.equals(thetaElementType, ClassRefs.of(ComplexDouble.class))
          && !Objects.equals(thetaElementType, ClassRefs.of(ComplexDouble64.class))
          && !Objects.equals(thetaElementType, ClassRefs.of(ComplexDoubleValue.class))) {
        Errors.fail("One of the primitive types was expected, got ", thetaElementType.getName());
        throw null;
      }
      thetaDataType = DataType.ComplexDoubleDataType;
    }
    // Values at or below 1e-6 are treated as zero
    NumericBuffer clipped = NumericBuffers.allocate(thetaValues.getSize(), thetaDataType);
    // clippedIndex follows iteration order, so clipped keeps theta's element order and size.
    int clippedIndex = 0;
    for (Iterator iterator = thetaValues.iterator(); iterator.hasNext();) {
      Object value = iterator.next();
      int nextIndex = clippedIndex + 1;
      double doubleValue = ((Number) value).doubleValue();
      // The test also catches negatives: weights [0.5, 1e-7, -0.2] become [0.5, 0, 0].
      if (doubleValue <= 1e-06) {
        doubleValue = 0.0D;
      }
      clipped.set(clippedIndex, doubleValue);
      clippedIndex = nextIndex;
    }
    // Wraps clipped with theta's shape and dim so that it lines up with each matrix row in the
    // division.
    Distribution denominator = new Distribution(clipped,
        0,
        thetaValues.getShape(),
        null,
        thetaValues.getDim(),
        null,
        42,
        null);
    // Scales the clipped weights to sum to one: [0.5, 0, 1.5] totals 2 and gives [0.25, 0, 0.75].
    this.normalized = VectorOps.divideByScalar(denominator, VectorStats.total(denominator));

    // Divides each row of the first matrix by the clipped weights, not the normalized ones: row
    // [2, 3] with weights [0.5, 1.5] gives [4, 2].
    Distribution realSpectrum = MathFunctions.INSTANCE.createMatrix(VectorUtils.rowCount(alignedRealParts), frequencies);
    int realRows = VectorUtils.rowCount(alignedRealParts);
    for (int row = 0; row < realRows; row++) {
      RowAccessor.setRow(realSpectrum,
          row,
          VectorOps.divideElementwise(RowAccessor.getRow(alignedRealParts, row), denominator));
    }

    // The divided matrix is flattened into one vector, which both toList and the power step below
    // read.
    this.magnitudes = VectorUtils.flatten(realSpectrum);
    // Applies the same row-wise division to the second matrix.
    Distribution imaginarySpectrum = MathFunctions.INSTANCE.createMatrix(VectorUtils.rowCount(alignedImaginaryParts), frequencies);
    int imaginaryRows = VectorUtils.rowCount(alignedImaginaryParts);
    for (int row = 0; row < imaginaryRows; row++) {
      RowAccessor.setRow(imaginarySpectrum,
          row,
          VectorOps.divideElementwise(RowAccessor.getRow(alignedImaginaryParts, row), denominator));
    }

    Distribution flatImaginarySpectrum = VectorUtils.flatten(imaginarySpectrum);
    NumericArray magnitudeValues = this.magnitudes;
    DataType.Companion magnitudeCompanion = DataType.Companion;
    ClassRef magnitudeElementType = ClassRefs.of(Double.class);
    DataType magnitudeDataType;
    if (Objects.equals(magnitudeElementType, ClassRefs.of(byteClass))) {
      magnitudeDataType = DataType.ByteDataType;
    } else if (Objects.equals(magnitudeElementType, ClassRefs.of(shortClass))) {
      magnitudeDataType = DataType.ShortDataType;
    } else if (Objects.equals(magnitudeElementType, ClassRefs.of(intClass))) {
      magnitudeDataType = DataType.IntDataType;
    } else if (Objects.equals(magnitudeElementType, ClassRefs.of(longClass))) {
      magnitudeDataType = DataType.LongDataType;
    } else if (Objects.equals(magnitudeElementType, ClassRefs.of(floatClass))) {
      magnitudeDataType = DataType.FloatDataType;
    } else if (Objects.equals(magnitudeElementType, ClassRefs.of(doubleClass))) {
      magnitudeDataType = DataType.DoubleDataType;
    } else if (Objects.equals(magnitudeElementType, ClassRefs.of(ComplexFloat.class))) {
      magnitudeDataType = DataType.ComplexFloatDataType;
    } else {
      if (!Objects.equals(magnitudeElementType, ClassRefs.of(ComplexDouble.class))
          && !Objects.equals(magnitudeElementType, ClassRefs.of(ComplexDouble64.class))
          && !Objects.equals(magnitudeElementType, ClassRefs.of(ComplexDoubleValue.class))) {
        Errors.fail("One of the primitive types was expected, got ", magnitudeElementType.getName());
        throw null;
      }
      magnitudeDataType = DataType.ComplexDoubleDataType;
    }
    // Squares each magnitude value; powers is the transpose of VectorOps.add applied to the
    // flattened second matrix and these squares.
    NumericBuffer squaredMagnitudes = NumericBuffers.allocate(magnitudeValues.getSize(), magnitudeDataType);
    int squareIndex = 0;
    for (Iterator iterator = magnitudeValues.iterator(); iterator.hasNext();) {
      Number number = (Number) iterator.next();
      squaredMagnitudes.set(squareIndex, Math.pow(number.doubleValue(), 2.0D));
      squareIndex++;
    }
    this.powers = VectorUtils.transpose(VectorOps.add(flatImaginarySpectrum,
        new Distribution(squaredMagnitudes,
            0,
            magnitudeValues.getShape(),
            null,
            magnitudeValues.getDim(),
            null,
            42,
            null)));
  }
}
