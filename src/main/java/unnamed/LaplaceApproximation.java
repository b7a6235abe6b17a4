/*
 * Fits a kernel model to scalar input/output pairs and returns a mean and variance for each query
 * point. addObservation appends a pair, rebuilds the kernel matrix over all stored inputs and pads
 * the latent vector with NaN. optimize runs Newton-style passes on the latent vector, each with a
 * line search through ObjectiveLineFunction, and caches a factor and a weight vector that predict
 * reads. computeObjective is the only caller of the solver, and it rewrites fHat, logPrior,
 * covariance, gradientVector, variance and predictiveMean on every evaluation, line-search probes
 * included. Calls must go addObservation, then optimize, then predict; before any observation,
 * predict returns the prior.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class LaplaceApproximation {
    /**
     * Gives kernel values between two input arrays; used for the training kernel matrix, the
     * query-to-training column in predict, and the prior variance k(x, x).
     */
    private final Gaussian kernel;
    /**
     * Given the negated responses and the current latent function values, returns the log-prior,
     * covariance, gradient and variance terms that computeObjective stores.
     */
    private final NewtonSolver newtonSolver;
    /**
     * Mean function on inputs; its result is added to K·latent in computeObjective and to the
     * kernel term of each predicted mean.
     */
    private final DistributionComponent basis;
    /**
     * One-row matrix with one stored input per column; addObservation grows it by one column per
     * call.
     */
    private Distribution designMatrix;
    /**
     * Entry i is the output paired with column i of designMatrix; it stays null until the first
     * observation, which is how predict detects the prior-only case.
     */
    private Distribution responses;
    /**
     * Kernel of the stored inputs against themselves, recomputed on every addObservation.
     */
    private Distribution kernelMatrix;
    /**
     * One entry per observation; NaN marks entries added since the last optimize, which optimize
     * sets to 0 before iterating.
     */
    private Distribution latent;
    /**
     * Set to NaN by addObservation and filled in by optimize, so it is only meaningful after
     * optimize has run on the current data.
     */
    private double logLikelihood;

    /**
     * Working state shared by computeObjective and optimize; each objective evaluation overwrites
     * fHat, logPrior, covariance, gradientVector, variance and predictiveMean, while means and
     * latentDerivative are set only by optimize.
     */
    private Distribution fHat, latentDerivative, logPrior, covariance;
    private Distribution gradientVector, predictiveMean, means;
    /**
     * lCache and sqrtWCache are written at the end of optimize and read only by predict;
     * addObservation leaves them alone, so predictions use the state of the last optimize.
     */
    private Distribution lCache, sqrtWCache, variance;

    /**
     * Starts with no observations, so predict returns the prior until addObservation is called.
     */
    public LaplaceApproximation(Gaussian kernel, NewtonSolver newtonSolver, DistributionComponent basis) {
        this.kernel = kernel;
        this.newtonSolver = newtonSolver;
        this.basis = basis;
    }

    /**
     * Static route that lets ObjectiveLineFunction call the private objectiveLine on a given
     * instance.
     */
    public static double access$objectiveLine(LaplaceApproximation approximation, double scale) {
        return approximation.objectiveLine(scale);
    }

    // Copies the finite entries of source; the indices of infinite entries are collected in rowsRemoved
    private Distribution removeInfiniteRows(Distribution source, List rowsRemoved) {
        // Cleared first, so the list holds only this call's removals.
        rowsRemoved.clear();
        MathFunctions mathFunctions = MathFunctions.INSTANCE;
        int size = source.getSize();
        int infinite = 0;
        if (!source.isEmpty()) {
            Iterator iterator = source.iterator();
            while (iterator.hasNext()) {
                // The first pass only counts infinities to size the result; the check throws if
                // the count wraps past Integer.MAX_VALUE.
                if (Double.isInfinite(((Number) iterator.next()).doubleValue()) && ++infinite < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }

        Distribution result = mathFunctions.createVector(size - infinite);
        int destination = 0;

        IndexRange rowRange = source.getIndices();
        int dim0 = rowRange.getFirst();
        int total0 = rowRange.getLast();
        if (dim0 <= total0) {
            do {
                // Example: [1.0, +∞, 3.0] gives the vector [1.0, 3.0] and rowsRemoved = [1].
                if (!Double.isInfinite(ArrayAccessors.getDouble(source, dim0))) {
                    ArrayAccessors.setDouble(result, destination, ArrayAccessors.getDouble(source, dim0));
                    ++destination;
                } else {
                    rowsRemoved.add(Integer.valueOf(dim0));
                }
            } while (dim0++ != total0);
        }

        return result;
    }

    /**
     * Evaluates the objective at a latent vector a: fHat = K·a + m, with m the basis mean of the
     * stored inputs, then the solver fills the cached fields for that fHat.
     */
    private double computeObjective(Distribution latentVector) {
        Distribution meanVector = basis.apply(designMatrix);
        fHat = Ops.add(LinearAlgebra.multiply(kernelMatrix, latentVector), meanVector);

        // The responses are negated before they go to the solver, and the same negated form is
        // used for the restart test in optimize.
        NewtonResult newtonResult = newtonSolver.solve(Ops.negate(responses), fHat, 2);
        logPrior = newtonResult.logPrior();
        covariance = newtonResult.covariance();
        gradientVector = newtonResult.gradientVector();
        variance = newtonResult.variance();

        ReadOnlyArray gradient = gradientVector;
        Distribution postDerivative;
        if (gradient != null) {
            KClass kClass = Reflection.getOrCreateKotlinClass(Double.class);
            DataType type = Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                || Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
                || Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
            // If the element class maps to no DataType, it warns and returns 0.0 with
            // predictiveMean left from the previous evaluation.
            if (type == null) {
                Errors.warn("One of the primitive types was expected, got ", kClass.getSimpleName());
                return 0.0;
            }
            DataBuffer buffer = DataBufferFactory.create(gradient.getSize(), type);
            int index = 0;

            // predictiveMean becomes the entry-wise negated gradient, keeping its shape; for
            // example [0.3, -1.2] becomes [-0.3, 1.2]. optimize clamps and uses these values as
            // weights.
            for (Iterator iterator = gradient.iterator(); iterator.hasNext();) {
                Number value = (Number) iterator.next();
                buffer.set(index, -value.doubleValue());
                ++index;
            }

            postDerivative = new Distribution(buffer, 0, gradient.getShape(), null, gradient.getDim(), null, 42, null);
        } else {
            postDerivative = null;
        }

        predictiveMean = postDerivative;
        // fHat − m equals K·a, so the first term is 0.5·aᵀK·a; for a all zero the objective
        // reduces to −Σ logPrior at fHat = m.
        return 0.5 * LinearAlgebra.dot(latentVector, Ops.subtract(fHat, meanVector)).doubleValue() -
               Sums.sum(logPrior).doubleValue();
    }

    /**
     * Objective along the current search line, latent + scale·latentDerivative; as a side effect,
     * every probe rewrites the fields that computeObjective sets.
     */
    private double objectiveLine(double scale) {
        Distribution target = Ops.add(latent, ScalarOps.times(scale, latentDerivative));
        return computeObjective(target);
    }

    // Builds a vector holding the sign (+1/-1, NaN for NaN) of each entry
    private Distribution buildSignMatrix(Distribution values) {
        // Each entry comes from SignFunction reading values at the same offset, so the result has
        // one entry per input value.
        int size = values.getSize();
        SignFunction signFunction = new SignFunction(values);
        if (size > 0) {
            KClass kClass = Reflection.getOrCreateKotlinClass(Double.class);
            DataType type = Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
                Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                || Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
                || Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
            if (type == null) {
                Errors.warn("One of the primitive types was expected, got ", kClass.getSimpleName());
                return null;
            }
            int[] shape = {size};
            DataBuffer buffer = DataBufferFactory.createInitialized(size, type, signFunction);
            return new Distribution(buffer, 0, shape, null, Dimension1.INSTANCE, null, 42, null);
        }
        // An empty input fails the dimension check and yields null instead of a vector.
        ArgumentChecks.fail("Dimension must be positive.");
        return null;
    }

    /**
     * Appends one (input, output) pair, then refreshes the kernel matrix, pads latent and marks
     * the likelihood stale.
     */
    public void addObservation(double input, double output) {
        Distribution currentX = designMatrix;
        // First observation: creates a 1×1 input matrix and a length-1 response vector with latent
        // = [NaN].
        if (currentX == null) {
            Layout layout = Layout.INSTANCE;
            int[] xShape = {1, 1};
            KClass xClass = Reflection.getOrCreateKotlinClass(Double.class);
            DataType xType = Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
                Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
                Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
                Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
                Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
                Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
                Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
                Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                || Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
                || Intrinsics.areEqual(xClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
            if (xType == null) {
                Errors.warn("One of the primitive types was expected, got ", xClass.getSimpleName());
                return;
            }
            designMatrix = ArrayFactory.zeros(layout, xShape, xType);

            int[] yShape = {1};
            KClass yClass = Reflection.getOrCreateKotlinClass(Double.class);
            DataType yType = Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
                Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
                Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
                Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
                Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
                Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
                Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
                Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                || Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
                || Intrinsics.areEqual(yClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
            if (yType == null) {
                Errors.warn("One of the primitive types was expected, got ", yClass.getSimpleName());
                return;
            }
            responses = ArrayFactory.zeros(layout, yShape, yType);

            ArrayAccessors.setDouble2d(designMatrix, 0, 0, input);
            ArrayAccessors.setDouble(responses, 0, output);
            latent = MathFunctions.INSTANCE.vectorOf(Double.NaN);
        } else {
            Distribution currentY = responses;

            // Grow X and y by one entry, copying the previous observations
            MathFunctions mathfns = MathFunctions.INSTANCE;
            // With a one-row X holding n observations, the new X is 1×(n+1) and y has length n+1;
            // for example, after 2 observations the new input goes to column 2 and the output to
            // index 2.
            designMatrix = mathfns.createMatrix(ArrayShape.rowCount(currentX), ArrayShape.columnCount(currentX) + 1);
            responses = mathfns.createVector(currentX.getSize() + 1);

            IndexRange range0 = currentY.getIndices();
            int row0 = range0.getFirst(), total0 = range0.getLast();
            // The loop runs over y's indices, but row0 indexes columns of X, which relies on X and
            // y having the same count.
            if (row0 <= total0) {
                do {
                    ArrayAccessors.setDouble2d(designMatrix, 0, row0, ArrayAccessors.getDouble2d(currentX, 0, row0));
                    ArrayAccessors.setDouble(responses, row0, ArrayAccessors.getDouble(currentY, row0));
                } while (row0++ != total0);
            }

            ArrayAccessors.setDouble2d(designMatrix, 0, ArrayShape.columnCount(currentX), input);
            ArrayAccessors.setDouble(responses, currentY.getSize(), output);
        }

        // Both arguments are the same row of inputs, so the kernel pairs every stored input with
        // every other.
        Distribution xColumn = MatrixView.of(Slices.row(designMatrix, 0)).toDistribution();
        Distribution xRow = MatrixView.of(Slices.row(designMatrix, 0)).toDistribution();
        kernelMatrix = kernel.compute(xColumn, xRow);

        if (latent == null) {
            latent = MathFunctions.INSTANCE.vectorOf(Double.NaN);
        } else {
            // The first-observation path already set latent to length 1, so padding happens only
            // when later observations make responses longer.
            if (latent.getSize() < responses.getSize()) {
                Distribution previousLatent = latent;

                int size = responses.getSize();
                NanInitializer initializer = NanInitializer.INSTANCE;
                if (size <= 0) {
                    ArgumentChecks.fail("Dimension must be positive.");
                    return;
                }
                KClass latentClass = Reflection.getOrCreateKotlinClass(Double.class);
                DataType latentType = Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
                    Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
                    Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
                    Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
                    Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
                    Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
                    Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
                    Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                    || Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
                    || Intrinsics.areEqual(latentClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
                if (latentType == null) {
                    Errors.warn("One of the primitive types was expected, got ", latentClass.getSimpleName());
                    return;
                }
                int[] shape = {size};
                DataBuffer buffer = DataBufferFactory.createInitialized(size, latentType, initializer);
                latent = new Distribution(buffer, 0, shape, null, Dimension1.INSTANCE, null, 42, null);

                // Old values are kept and new slots stay NaN; for example [0.4, -0.1] becomes
                // [0.4, -0.1, NaN] after a third observation.
                int total1 = responses.getSize();
                for (int index = 0; index < total1; index++) {
                    ArrayAccessors.setDouble(latent, index, index < previousLatent.getSize() ?
                        ArrayAccessors.getDouble(previousLatent, index) : Double.NaN);
                }
            }
        }

        // Marks the stored likelihood as stale until the next optimize.
        logLikelihood = Double.NaN;
    }

    public double getLogLikelihood() {
        return logLikelihood;
    }

    /**
     * Requires at least one observation; designMatrix, latent, responses and kernelMatrix are read
     * without null checks.
     */
    public void optimize() {
        // X has one column per observation, so dimension is the observation count and sizes the
        // vector that is added to the weighted kernel on each pass.
        int dimension = ArrayShape.columnCount(designMatrix);

        IndexRange latentRange = latent.getIndices();
        int row0 = latentRange.getFirst();
        int total0 = latentRange.getLast();
        // Entries kept from earlier fits are reused as a warm start; only the NaN slots of new
        // observations start at 0.
        if (row0 <= total0) {
            do {
                if (Double.isNaN(ArrayAccessors.getDouble(latent, row0))) {
                    ArrayAccessors.setDouble(latent, row0, 0.0);
                }
            } while (row0++ != total0);
        }

        // These assignments only make the fields non-null; computeObjective below replaces fHat,
        // logPrior, covariance, gradientVector and predictiveMean, and latentDerivative is set in
        // the first pass before objectiveLine reads it.
        fHat = latent;
        latentDerivative = latent;
        logPrior = responses;
        covariance = responses;
        gradientVector = responses;
        Distribution choleskyFactor = kernelMatrix;
        predictiveMean = Ops.negate(responses);
        // means is computed once per optimize and is not changed by computeObjective, which uses
        // its own local mean.
        means = basis.apply(designMatrix);

        double baselineObjective = computeObjective(latent);

        Distribution negResponses = Ops.negate(responses);
        // Restart from zero when the objective is worse than at the mean
        if (baselineObjective > -Sums.sum(newtonSolver.solve(negResponses, means, 0).logPrior()).doubleValue()) {
            latent = MathFunctions.INSTANCE.createVector(latent.getSize());
            baselineObjective = computeObjective(latent);
        }

        // Length follows the observation count; it is the additive term in every factor built
        // below.
        Distribution identity = MathFunctions.INSTANCE.createFilledVector(dimension);

        double tolerance = 0.0001;
        int maxIterations = 100;
        int iteration = 0;
        double currentObjective = baselineObjective;
        // Starting at +∞ makes the first pass run for any finite baseline; a NaN or +∞ baseline
        // makes the difference NaN, so the loop is skipped.
        double previousObjective = Double.POSITIVE_INFINITY;

        // The test uses <= after a start of 0, so up to 101 passes run; it stops early once two
        // successive objectives differ by at most 1e-4.
        while (Math.abs(currentObjective - previousObjective) > tolerance && iteration <= maxIterations) {
            ++iteration;

            // Clamp the weights to [1e-60, 1e60]
            IndexRange weightRange = predictiveMean.getIndices();
            int row = weightRange.getFirst();
            int col = weightRange.getLast();
            if (row <= col) {
                do {
                    // A NaN weight fails both comparisons and stays NaN; −∞ is raised to 1e-60 by
                    // this first test.
                    if (ArrayAccessors.getDouble(predictiveMean, row) < 1.0E-60) {
                        ArrayAccessors.setDouble(predictiveMean, row, 1.0E-60);
                    }

                    if (!(ArrayAccessors.getDouble(predictiveMean, row) > 1.0E60)) {
                        if (Double.isInfinite(ArrayAccessors.getDouble(predictiveMean, row))) {
                            ArrayAccessors.setDouble(predictiveMean, row, 1.0E60);
                        }
                    } else {
                        ArrayAccessors.setDouble(predictiveMean, row, 1.0E60);
                    }
                } while (row++ != col);
            }

            Distribution transposed = ArrayShape.transpose(predictiveMean);
            Logistic logistic = Logistic.INSTANCE;
            Distribution kron = MathFunctions.INSTANCE.kroneckerProduct(transposed, transposed);
            // The factor is rebuilt each pass from the clamped weights and is what the direction
            // below and lCache at the end use.
            choleskyFactor = logistic.apply(Ops.add(identity, Ops.multiply(kron, kernelMatrix)));

            // residualWeights = W·(fHat − means) + covariance, with W the clamped weights.
            Distribution scaledResidual = Ops.multiply(predictiveMean, Ops.subtract(fHat, means));
            Distribution residualWeights = Ops.add(scaledResidual, covariance);

            // Target latent vector: the residual weights minus a correction computed from K times
            // those weights, passed through the factor's derivative and scaled by the weights on
            // both sides.
            Distribution updatedDirection = Ops.subtract(residualWeights, Ops.multiply(transposed,
                logistic.derivative(choleskyFactor, Ops.multiply(transposed, LinearAlgebra.multiply(kernelMatrix, residualWeights)))));

            // Stored as a difference so a step s probes latent + s·(target − latent); s = 0 keeps
            // latent and s = 1 lands on the target. For example, latent 0.5 and target 1.5 give a
            // difference of 1.0, so s = 0.4 probes 0.9.
            latentDerivative = Ops.subtract(updatedDirection, latent);

            // Searches s in [0, 2] with the same 1e-4 tolerance; each probe runs computeObjective
            // and overwrites the cached fields for that trial point.
            double stepSize = Minimizer.INSTANCE.minimize(new ObjectiveLineFunction(this), 0.0, 2.0, tolerance, 200);

            latent = Ops.add(latent, Ops.scale(latentDerivative, stepSize));

            previousObjective = currentObjective;
            // Re-evaluating at the accepted latent brings fHat, gradientVector, predictiveMean and
            // the other cached fields back in line after the line-search probes, since the next
            // pass and the code after the loop read them.
            currentObjective = computeObjective(latent);
        }

        // Limit the weights to [0, 1e16]
        ReadOnlyArray uncapped = predictiveMean;
        KClass capClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType capType = Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
            Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
            Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
            Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
            Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
            Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
            Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
            Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
            || Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
            || Intrinsics.areEqual(capClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
        if (capType == null) {
            Errors.warn("One of the primitive types was expected, got ", capClass.getSimpleName());
            return;
        }
        DataBuffer capBuffer = DataBufferFactory.create(uncapped.getSize(), capType);
        int capIndex = 0;
        for (Iterator iterator = uncapped.iterator(); iterator.hasNext();) {
            Number value = (Number) iterator.next();
            // For example, −0.2 becomes 0.0, 3e20 becomes 1e16 and 0.7 is unchanged.
            capBuffer.set(capIndex, ((Number) MathUtils.coerceIn(value.doubleValue(), MathUtils.closedRange(0.0, 1E16))).doubleValue());
            capIndex++;
        }
        Distribution positiveOnlyTarget = new Distribution(capBuffer, 0, uncapped.getShape(), null, uncapped.getDim(), null, 42, null);

        predictiveMean = positiveOnlyTarget;

        // Checks if there are any inf values in the current set.
        boolean removeRowsFlag = false;
        if (!positiveOnlyTarget.isEmpty()) {
            Iterator iterator = positiveOnlyTarget.iterator();
            while (iterator.hasNext()) {
                if (Double.isInfinite(((Number) iterator.next()).doubleValue())) {
                    removeRowsFlag = true;
                    break;
                }
            }
        }

        // This branch drops infinite weights, builds the factor only on the kept rows and columns,
        // and spreads it back into a full-size matrix whose dropped rows and columns stay NaN.
        if (removeRowsFlag) {
            List removedRows = new ArrayList<>();

            // predictiveMean shrinks to its finite entries; removedRows lists the dropped indices
            // that are used below to trim K and re-expand the factor.
            Distribution newPredictiveMean = removeInfiniteRows(predictiveMean, removedRows);
            predictiveMean = newPredictiveMean;

            Distribution diagonalExtractor = ArrayShape.transpose(newPredictiveMean);

            MathFunctions mathFunctions = MathFunctions.INSTANCE;
            Distribution zerosVector = mathFunctions.createFilledVector(newPredictiveMean.getSize());

            // For example, K of size 4×4 with one removed index gives a 3×3 trimmed kernel.
            int trimmedRows = ArrayShape.rowCount(kernelMatrix) - removedRows.size();
            Distribution trimmedKernel = mathFunctions.createMatrix(trimmedRows, ArrayShape.columnCount(kernelMatrix) - removedRows.size());

            // Copy K without the removed rows and columns
            int dst_y = 0;
            int totalDim1 = ArrayShape.rowCount(kernelMatrix);

            // For example, with K of size 3×3 and removedRows = [1], the 2×2 result holds K's rows
            // and columns 0 and 2 in order.
            for (int src = 0; src < totalDim1; ++src) {
                boolean skip = false;
                for (Object removedIndex : removedRows) {
                    if (((Number) removedIndex).intValue() == src) {
                        skip = true;
                        break;
                    }
                }

                if (!skip) {
                    int totalDim2 = ArrayShape.columnCount(kernelMatrix);
                    int dst_x = 0;

                    for (int src2 = 0; src2 < totalDim2; ++src2) {
                        boolean skipColumn = false;
                        for (Object removedIndex : removedRows) {
                            if (((Number) removedIndex).intValue() == src2) {
                                skipColumn = true;
                                break;
                            }
                        }

                        if (!skipColumn) {
                            ArrayAccessors.setDouble2d(trimmedKernel, dst_y, dst_x, ArrayAccessors.getDouble2d(kernelMatrix, src, src2));
                            ++dst_x;
                        }
                    }

                    ++dst_y;
                }
            }

            // Built like the in-loop factor but on the trimmed kernel and weights, with a vector
            // of the reduced length as the additive term.
            Distribution updatedKernel = Logistic.INSTANCE.apply(Ops.add(zerosVector,
                Ops.multiply(MathFunctions.INSTANCE.kroneckerProduct(diagonalExtractor, diagonalExtractor),
                    trimmedKernel)));

            // NaN-filled matrix of the size of K
            int kernelRows = ArrayShape.rowCount(kernelMatrix);
            int kernelColumns = ArrayShape.columnCount(kernelMatrix);
            NanFiller filler = NanFiller.INSTANCE;
            KClass fillerClass = Reflection.getOrCreateKotlinClass(Double.class);
            DataType fillerType = Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
                Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
                Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
                Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
                Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
                Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
                Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
                Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                || Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
                || Intrinsics.areEqual(fillerClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
            if (fillerType == null) {
                Errors.warn("One of the primitive types was expected, got ", fillerClass.getSimpleName());
                return;
            }
            int[] kernelShape = {kernelRows, kernelColumns};
            // A non-positive dimension fails the check and returns before the likelihood is set.
            for (int dim = 0; dim < 2; dim++) {
                if (kernelShape[dim] <= 0) {
                    DimensionChecks.fail("Dimension ", dim, " must be positive.");
                    return;
                }
            }
            DataBuffer fillerBuffer = DataBufferFactory.createInitialized(kernelRows * kernelColumns, fillerType, filler);
            Distribution expandedKernel = new Distribution(fillerBuffer, 0, kernelShape, null, Dimension2.INSTANCE, null, 42, null);

            // Spread the trimmed factor back over the kept rows and columns
            int kernelRowCount = kernelMatrix.getShape()[0];
            int srcRow = 0;
            // srcRow and srcColumn advance only on kept indices; with removed index 1 of 3, cell
            // (2, 2) takes updatedKernel (1, 1) and cell (0, 2) takes (0, 1).
            for (int dstRow = 0; dstRow < kernelRowCount; dstRow++) {
                boolean skipRow = false;
                for (Object removedIndex : removedRows) {
                    if (dstRow == ((Number) removedIndex).intValue()) {
                        skipRow = true;
                        break;
                    }
                }

                if (!skipRow) {
                    int kernelColumnCount = ArrayShape.columnCount(kernelMatrix);
                    int srcColumn = 0;
                    for (int dstColumn = 0; dstColumn < kernelColumnCount; dstColumn++) {
                        boolean skipColumn = false;
                        for (Object removedIndex : removedRows) {
                            if (dstColumn == ((Number) removedIndex).intValue()) {
                                skipColumn = true;
                                break;
                            }
                        }

                        if (!skipColumn) {
                            ArrayAccessors.setDouble2d(expandedKernel, dstRow, dstColumn, ArrayAccessors.getDouble2d(updatedKernel, srcRow, srcColumn));
                            srcColumn++;
                        }
                    }
                    srcRow++;
                }
            }

            // choleskyFactor is not reassigned in this branch, so lCache below gets the factor
            // from the last loop pass, or kernelMatrix if the loop never ran.
            double vectorDot_ = 0.5 * LinearAlgebra.dot(latent, Ops.subtract(fHat, means)).doubleValue();
            Distribution logK = ArrayShape.toColumn(ArrayShape.diagonal(expandedKernel));

            // logLikelihood = 0.5·latentᵀ(fHat − means) + Σ(diagonal of the expanded factor −
            // logPrior).
            logLikelihood = vectorDot_ + Sums.sum(Ops.subtract(logK, logPrior)).doubleValue();
        } else {
            Distribution transposed = ArrayShape.transpose(predictiveMean);
            Logistic logistic = Logistic.INSTANCE;

            Distribution kron = MathFunctions.INSTANCE.kroneckerProduct(transposed, transposed);
            Distribution kxkron = Ops.multiply(kron, kernelMatrix);
            Distribution sumResult = Ops.add(identity, kxkron);

            // The factor is recomputed from the capped final weights, so lCache matches what the
            // likelihood below uses.
            choleskyFactor = logistic.apply(sumResult);

            Distribution transposed2 = Ops.multiply(predictiveMean, Ops.subtract(fHat, means));
            Ops.add(transposed2, covariance);

            double vectorDot = LinearAlgebra.dot(latent, Ops.subtract(fHat, means)).doubleValue() * 0.5;

            // For example, latentᵀ(fHat − means) = 4, a diagonal sum of 3 and Σ logPrior = −2 give
            // 2 + (3 + 2) = 7.
            logLikelihood = vectorDot +
                            Sums.sum(
                                    Ops.subtract(
                                            ArrayShape.toColumn(
                                                    ArrayShape.diagonal(choleskyFactor)
                                            ),
                                            logPrior)
                            ).doubleValue();
        }

        Layout layout = Layout.INSTANCE;
        int[] factorShape = {choleskyFactor.getShape()[0], choleskyFactor.getShape()[1]};
        KClass factorClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType factorType = Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
            Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
            Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
            Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
            Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
            Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
            Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
            Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
            || Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
            || Intrinsics.areEqual(factorClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
        // This and the early return below leave lCache and sqrtWCache from the previous optimize,
        // although logLikelihood has already been updated.
        if (factorType == null) {
            Errors.warn("One of the primitive types was expected, got ", factorClass.getSimpleName());
            return;
        }
        lCache = ArrayFactory.zeros(layout, factorShape, factorType);

        // compute sqrt(|W|) with the sign of W
        ReadOnlyArray derivatives = gradientVector;
        KClass sqrtClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType sqrtType = Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(byte.class)) ? DataType.ByteDataType :
            Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(short.class)) ? DataType.ShortDataType :
            Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(int.class)) ? DataType.IntDataType :
            Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(long.class)) ? DataType.LongDataType :
            Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(float.class)) ? DataType.FloatDataType :
            Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(double.class)) ? DataType.DoubleDataType :
            Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class)) ? DataType.ComplexFloatDataType :
            Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
            || Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(ComplexValue.class))
            || Intrinsics.areEqual(sqrtClass, Reflection.getOrCreateKotlinClass(PackedComplex.class)) ? DataType.ComplexDoubleDataType : null;
        if (sqrtType == null) {
            Errors.warn("One of the primitive types was expected, got ", sqrtClass.getSimpleName());
            return;
        }
        DataBuffer sqrtBuffer = DataBufferFactory.create(derivatives.getSize(), sqrtType);
        int sqrtIndex = 0;
        for (Iterator iterator = derivatives.iterator(); iterator.hasNext();) {
            Number value = (Number) iterator.next();
            // Each entry becomes −sqrt(|g|); for example, 4 gives −2 and −9 gives −3, before the
            // sign vector is applied.
            sqrtBuffer.set(sqrtIndex, -Math.sqrt(Math.abs(value.doubleValue())));
            sqrtIndex++;
        }
        Distribution squareDerivs = new Distribution(sqrtBuffer, 0, derivatives.getShape(), null, derivatives.getDim(), null, 42, null);

        // An empty gradientVector makes buildSignMatrix fail its dimension check and return null.
        sqrtWCache = Ops.multiply(squareDerivs, buildSignMatrix(gradientVector));
        lCache = choleskyFactor;
    }

    /**
     * Each column of cases is one query point; returns the predicted means and variances, one
     * entry per column.
     */
    public PendingRequest predict(Distribution cases) {
        // With no observations: mean is the basis mean of cases and variance is the kernel of each
        // column with itself.
        if (responses == null) {
            // No observations yet: prior mean and prior variance
            Distribution mu_x = basis.apply(cases);
            Distribution var_x = MathFunctions.INSTANCE.createVector(ArrayShape.columnCount(cases));

            IndexRange range = var_x.getIndices();
            int tot0 = range.getFirst();
            int v0 = range.getLast();
            if (tot0 <= v0) {
                do {
                    Distribution operation = MatrixView.of(Slices.column(cases, MathUtils.intRange(0, ArrayShape.rowCount(cases)),
                            tot0)).toDistribution();
                    ArrayAccessors.setDouble(var_x, tot0, ArrayAccessors.getDouble2d(this.kernel.compute(operation, operation), 0, 0));
                } while (tot0++ != v0);
            }

            return new PendingRequest(mu_x, var_x);
        }

        MathFunctions mathFunctions = MathFunctions.INSTANCE;
        Distribution mu_x = mathFunctions.createVector(ArrayShape.columnCount(cases));
        Distribution var_x = mathFunctions.createVector(ArrayShape.columnCount(cases));
        // Factor from the last optimize; it is null if optimize has not run since construction.
        Distribution cachedL = lCache;

        int numPredict = ArrayShape.columnCount(cases);
        for (int i = 0; i < numPredict; ++i) {
            Gaussian kernel = this.kernel;
            // Kernel values between the stored inputs and query column i; only its first column is
            // used below.
            Distribution ref_Kstar = kernel.compute(
                    MatrixView.of(Slices.rowsBlock(designMatrix, 0, MathUtils.intRange(0, ArrayShape.columnCount(designMatrix)))).toDistribution(),
                    MatrixView.of(Slices.column(cases, MathUtils.intRange(0, ArrayShape.rowCount(cases)), i)).toDistribution());

            ReadOnlyArray xstar = Slices.column(cases, MathUtils.intRange(0, ArrayShape.rowCount(cases)), i);
            // Copies query column i into a one-column matrix so the basis receives the same
            // two-dimensional form it gets for designMatrix.
            Distribution xstarColumn = MathFunctions.INSTANCE.createMatrix(xstar.getSize(), 1);
            IndexRange range = xstar.getIndices();
            int first = range.getFirst();
            int last = range.getLast();
            if (first <= last) {
                do {
                    ArrayAccessors.setDouble2d(xstarColumn, first, 0, ArrayAccessors.getDouble(xstar, first));
                } while (first++ != last);
            }

            ReadOnlyArray kstarColumn = Slices.column(ref_Kstar, MathUtils.intRange(0, ArrayShape.rowCount(ref_Kstar)), 0);
            // Mean = k*·latent + basis(x*)[0].
            ArrayAccessors.setDouble(mu_x, i, ArrayAccessors.getDouble(
                    ScalarOps.plus(LinearAlgebra.dot(kstarColumn, latent).doubleValue(), basis.apply(xstarColumn)), 0));

            // v solves lCache·v = sqrtWCache·k*, so v·v is the amount removed from the prior
            // variance.
            Distribution v = MathFunctions.INSTANCE.solveLinearSystem(cachedL, Ops.multiply(sqrtWCache,
                    Slices.column(ref_Kstar, MathUtils.intRange(0, ArrayShape.rowCount(ref_Kstar)), 0)));
            // Variance = k(x*, x*) − v·v; for example, k = 1.0 and v = [0.6, 0.3] give 1.0 − 0.45
            // = 0.55.
            ArrayAccessors.setDouble(var_x, i,
                    ArrayAccessors.getDouble2d(this.kernel.compute(
                            MatrixView.of(Slices.column(cases, MathUtils.intRange(0, ArrayShape.rowCount(cases)), i)).toDistribution(),
                            MatrixView.of(Slices.column(cases, MathUtils.intRange(0, ArrayShape.rowCount(cases)), i)).toDistribution()), 0, 0)
                    - LinearAlgebra.dot(v, v).doubleValue());
        }

        return new PendingRequest(mu_x, var_x);
    }
}
