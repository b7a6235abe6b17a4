/*
 * Reads and writes single elements of strided n-dimensional arrays. Each index is checked against
 * the shape entry for its dimension, outermost first, before any storage access. The flat slot is
 * offset plus the sum of index times stride, and the value is read from or written to the array's
 * storage at that slot. The double variants cast the storage to DoubleStorage, while the object
 * variants use the storage's generic get and set. The fixed-rank methods cover one to four
 * dimensions, and the At methods take an index array and first check its length against the rank.
 */
package unnamed;

public abstract class ArrayAccessors
{

    /**
     * Valid i runs from 0 to shape[0]-1, so negative indices fail too. Storage that is not a
     * DoubleStorage makes the cast throw ClassCastException. Example: offset 3, stride 2 and i=4
     * read slot 3+8=11.
     */
    public static final double getDouble(ReadableArray array, int i)
    {
        boolean flag;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            ReadableStorage data = array.getData();
            return ((DoubleStorage) data).get(array.getOffset() + ArrayUtils.single(array.getStrides()) * i);
        }
        // Reached only for an out-of-range i; the 0.0 after it is returned only if
        // BoundsCheck.fail returns normally.
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
        return 0.0;
    }

    /**
     * i is checked against dimension 0 before j against dimension 1, so when both are out of range
     * only the i failure is reported. Example: offset 2, strides {5,1} and (1,3) read slot
     * 2+5+3=10.
     */
    public static final double getDouble2d(ReadableArray array, int i, int j)
    {
        boolean flag;
        boolean flag2;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            if (j >= 0 && j < array.getShape()[1])
                flag2 = true;
            else
                flag2 = false;
            int size2 = array.getShape()[1];
            if (flag2)
            {
                ReadableStorage data = array.getData();
                return ((DoubleStorage) data).get(array.getOffset() + array.getStrides()[0] * i + array.getStrides()[1] * j);
            }
            BoundsCheck.fail("Index ", j, " is out of bounds shape dimension 1 with size ", size2);
            return 0.0;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
        return 0.0;
    }

    /**
     * Write counterpart of getDouble, with the same bounds rule and slot arithmetic; storage must
     * be a DoubleStorage.
     */
    public static final void setDouble(WritableArray array, int i, double d)
    {
        boolean flag;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            WritableStorage data = array.getData();
            ((DoubleStorage) data).setDouble(array.getOffset() + ArrayUtils.single(array.getStrides()) * i, d);
            return;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
    }

    /**
     * Write counterpart of getDouble2d; nothing is stored unless both indices pass their checks.
     */
    public static final void setDouble2d(WritableArray array, int i, int j, double d)
    {
        boolean flag;
        boolean flag2;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            if (j >= 0 && j < array.getShape()[1])
                flag2 = true;
            else
                flag2 = false;
            int size2 = array.getShape()[1];
            if (flag2)
            {
                WritableStorage data = array.getData();
                ((DoubleStorage) data).setDouble(array.getOffset() + array.getStrides()[0] * i + array.getStrides()[1] * j, d);
                return;
            }
            BoundsCheck.fail("Index ", j, " is out of bounds shape dimension 1 with size ", size2);
            return;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
    }

    /**
     * Like getDouble but with no cast, so it works with any storage type; returns null after a
     * failed check if BoundsCheck.fail returns.
     */
    public static final Object getObject(ReadableArray array, int i)
    {
        boolean flag;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            return array.getData().get(array.getOffset() + ArrayUtils.single(array.getStrides()) * i);
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
        return null;
    }

    public static final Object getObject2d(ReadableArray array, int i, int j)
    {
        boolean flag;
        boolean flag2;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            if (j >= 0 && j < array.getShape()[1])
                flag2 = true;
            else
                flag2 = false;
            int size2 = array.getShape()[1];
            if (flag2)
            {
                return array.getData().get(array.getOffset() + array.getStrides()[0] * i + array.getStrides()[1] * j);
            }
            BoundsCheck.fail("Index ", j, " is out of bounds shape dimension 1 with size ", size2);
            return null;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
        return null;
    }

    /**
     * Checks i, then j, then k, and reports the first dimension that fails. Example: offset 0,
     * strides {12,4,1} and (1,2,3) read slot 12+8+3=23.
     */
    public static final Object getObject3d(ReadableArray array, int i, int j, int k)
    {
        boolean flag;
        boolean flag2;
        boolean flag3;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            if (j >= 0 && j < array.getShape()[1])
                flag2 = true;
            else
                flag2 = false;
            int size2 = array.getShape()[1];
            if (flag2)
            {
                if (k >= 0 && k < array.getShape()[2])
                    flag3 = true;
                else
                    flag3 = false;
                int size3 = array.getShape()[2];
                if (flag3)
                {
                    return array.getData().get(array.getOffset() + array.getStrides()[0] * i + array.getStrides()[1] * j + array.getStrides()[2] * k);
                }
                BoundsCheck.fail("Index ", k, " is out of bounds shape dimension 2 with size ", size3);
                return null;
            }
            BoundsCheck.fail("Index ", j, " is out of bounds shape dimension 1 with size ", size2);
            return null;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
        return null;
    }

    /**
     * Same pattern over four dimensions: the slot is offset plus stride0*i, stride1*j, stride2*k
     * and stride3*l.
     */
    public static final Object getObject4d(ReadableArray array, int i, int j, int k, int l)
    {
        boolean flag;
        boolean flag2;
        boolean flag3;
        boolean flag4;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            if (j >= 0 && j < array.getShape()[1])
                flag2 = true;
            else
                flag2 = false;
            int size2 = array.getShape()[1];
            if (flag2)
            {
                if (k >= 0 && k < array.getShape()[2])
                    flag3 = true;
                else
                    flag3 = false;
                int size3 = array.getShape()[2];
                if (flag3)
                {
                    if (l >= 0 && l < array.getShape()[3])
                        flag4 = true;
                    else
                        flag4 = false;
                    int size4 = array.getShape()[3];
                    if (flag4)
                    {
                        return array.getData()
                                .get(array.getOffset() + array.getStrides()[0] * i + array.getStrides()[1] * j + array.getStrides()[2] * k + array.getStrides()[3] * l);
                    }
                    BoundsCheck.fail("Index ", l, " is out of bounds shape dimension 3 with size ", size4);
                    return null;
                }
                BoundsCheck.fail("Index ", k, " is out of bounds shape dimension 2 with size ", size3);
                return null;
            }
            BoundsCheck.fail("Index ", j, " is out of bounds shape dimension 1 with size ", size2);
            return null;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
        return null;
    }

    /**
     * Handles any rank. The index count must equal getDim().getCount(), and every index is
     * validated before any slot arithmetic. The loops assume shape and strides each have one entry
     * per dimension. With rank 0 and an empty index array, no checks run and the element at offset
     * itself is read.
     */
    public static final Object getObjectAt(ReadableArray array, int indices[])
    {
        if (indices.length == array.getDim().getCount())
        {
            int length = indices.length;
            for (int i = 0; i < length; i++)
            {
                int dimensionSize = array.getShape()[i];
                int index = indices[i];
                boolean flag;
                if (index >= 0 && index < dimensionSize)
                    flag = true;
                else
                    flag = false;
                int size = array.getShape()[i];
                if (!flag)
                {
                    // Stops at the first bad index and reports which dimension failed.
                    DimensionBoundsCheck.fail("Index ", index, " is out of bounds shape dimension ", i, " with size ", size);
                    return null;
                }
            }
            ReadableStorage data = array.getData();
            int strides[] = array.getStrides();
            int offset = array.getOffset();
            int i = 0;
            // With offset 1, strides {6,2,1} and indices {0,2,1}, the slot is 1+0+4+1=6.
            for (int stride : strides)
            {
                offset += indices[i] * stride;
                i++;
            }
            return data.get(offset);
        }
        // Reached when the index count differs from the rank, for example two indices for a
        // three-dimensional array.
        RankCheck.fail("number of indices doesn't match dimension: ", indices.length, " != ", array.getDim().getCount());
        return null;
    }

    /**
     * Stores obj at the slot getObject would read; an out-of-range i stores nothing.
     */
    public static final void setObject(WritableArray array, int i, Object obj)
    {
        boolean flag;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            array.getData().set(array.getOffset() + ArrayUtils.single(array.getStrides()) * i, obj);
            return;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
    }

    public static final void setObject2d(WritableArray array, int i, int j, Object obj)
    {
        boolean flag;
        boolean flag2;
        if (i >= 0 && i < array.getShape()[0])
            flag = true;
        else
            flag = false;
        int size = array.getShape()[0];
        if (flag)
        {
            if (j >= 0 && j < array.getShape()[1])
                flag2 = true;
            else
                flag2 = false;
            int size2 = array.getShape()[1];
            if (flag2)
            {
                array.getData().set(array.getOffset() + array.getStrides()[0] * i + array.getStrides()[1] * j, obj);
                return;
            }
            BoundsCheck.fail("Index ", j, " is out of bounds shape dimension 1 with size ", size2);
            return;
        }
        BoundsCheck.fail("Index ", i, " is out of bounds shape dimension 0 with size ", size);
    }

    /**
     * Same rank check, per-dimension checks and offset sum as getObjectAt, then stores obj;
     * nothing is written if any check fails.
     */
    public static final void setObjectAt(WritableArray array, int indices[], Object obj)
    {
        if (indices.length == array.getDim().getCount())
        {
            int length = indices.length;
            for (int i = 0; i < length; i++)
            {
                int dimensionSize = array.getShape()[i];
                int index = indices[i];
                boolean flag;
                if (index >= 0 && index < dimensionSize)
                    flag = true;
                else
                    flag = false;
                int size = array.getShape()[i];
                if (!flag)
                {
                    DimensionBoundsCheck.fail("Index ", index, " is out of bounds shape dimension ", i, " with size ", size);
                    return;
                }
            }
            WritableStorage data = array.getData();
            int strides[] = array.getStrides();
            int offset = array.getOffset();
            int i = 0;
            for (int stride : strides)
            {
                offset += indices[i] * stride;
                i++;
            }
            data.set(offset, obj);
            return;
        }
        RankCheck.fail("number of indices doesn't match dimension: ", indices.length, " != ", array.getDim().getCount());
    }
}
