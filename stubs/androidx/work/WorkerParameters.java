// Stand-in for AndroidX WorkerParameters: the input data a worker is made with.
package androidx.work;

public final class WorkerParameters {
    private final Data mInputData;

    public WorkerParameters(Data inputData) { mInputData = inputData; }

    public Data getInputData() { return mInputData; }
}
