package androidx.lifecycle

class z_2<T> : MutableLiveData<T>() {
    fun j(value: T) = setValue(value)
}
