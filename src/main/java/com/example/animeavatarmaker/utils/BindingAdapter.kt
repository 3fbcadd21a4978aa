/*
 * Binding adapter that shows a LiveData Long as text, writing 0 while it holds null.
 */
package com.example.animeavatarmaker.utils

import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

@BindingAdapter("app:textLong")
fun textLong(textView: TextView, value: MutableLiveData<Long>){
    textView.text = "${value.value ?: 0}"
}
