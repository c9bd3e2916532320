/*
 * Handles uncaught exceptions by printing their stack trace; it never rethrows them or hands them
 * to another handler.
 */
package com.belriza.speak4me;

@SuppressWarnings("all")
public class ThreadHandeling implements Thread.UncaughtExceptionHandler{
       @Override
       public void uncaughtException(Thread thread, Throwable ex) {
           ex.printStackTrace();
       }
}
