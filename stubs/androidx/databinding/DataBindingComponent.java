// Stand-in for the interface that Android's data-binding compiler generates for each app, which this
// Maven build does not run. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
