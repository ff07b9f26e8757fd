package androidx.databinding;

/**
 * The app's binding component type, as the data binding compiler writes it for an app whose
 * binding adapters are all static: an empty interface. The generated *BindingImpl constructors
 * and ru.mivorix.DataBinderMapperImpl take it.
 */
public interface DataBindingComponent {
}
