// Stand-in for Play services Tasks: a result that completes once; listeners run with its result or exception.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isComplete();
    public abstract boolean isSuccessful();
    public abstract boolean isCanceled();
    public abstract TResult getResult();
    public abstract <X extends Throwable> TResult getResult(Class<X> type) throws X;
    public abstract Exception getException();
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);
    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
    public abstract <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation);
    public abstract <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation);
    public abstract <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation);

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) { return addOnCompleteListener(TaskImpl.MAIN, listener); }
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) { return addOnSuccessListener(TaskImpl.MAIN, listener); }
    public Task<TResult> addOnFailureListener(OnFailureListener listener) { return addOnFailureListener(TaskImpl.MAIN, listener); }
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) { return continueWith(TaskImpl.MAIN, continuation); }
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) { return continueWithTask(TaskImpl.MAIN, continuation); }
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) { return onSuccessTask(TaskImpl.MAIN, continuation); }
}
