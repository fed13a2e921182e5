/*
 * Shows a list of values to pick in a recognition flow. It loads either the values for the chosen
 * employees (when the key-behaviour flag is set) or all values, through FeedProvider on an IO
 * thread, and delivers the result on the main thread. onCreate reads the extras that start writes,
 * picks the loader and subscribes to RxBus. Each load result, and each IntegerEvent from the bus,
 * rebuilds the adapter through showValues, and the event's integer sets which row is highlighted.
 * Tapping a row copies it into a ValueSelected and forwards the employees, group and source to the
 * key-behaviour screen, the skills screen or the composer, depending on the two flags. Both
 * subscriptions are disposed in onDestroy, and leaving with back sends the group id on the bus.
 */
package co.norrilin.android.ui.skill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.event.IntegerEvent;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.RecyclerViewItemClickListener;
import co.norrilin.android.ui.appreciation.RecognitionComposerActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.selection.GroupSelected;
import co.norrilin.android.util.ImageTransform;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.viewmodel.AttributeViewModel;
import co.norrilin.culture.pegadaian.R;

import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import uudashr.labs.android.common.util.ViewUtils;

public class SelectValueActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.text_message)
    protected TextView textViewMessage;

    @BindView(R.id.text_title)
    protected TextView textViewTitle;

    @BindView(R.id.layout_empty) protected View emptyView;

    /**
     * Holds whichever value load onCreate started. It is disposed in onDestroy so that a late
     * result cannot reach the views after the activity is gone.
     */
    private Disposable feedDisposable;
    /**
     * Starts as an empty list and is replaced by each successful load. It is kept so that bus
     * events can redraw the latest data.
     */
    private ArrayList<AttributeViewModel> values;
    private ValueAdapter adapter;
    private BaseModelHandler modelHandler;

    /**
     * Built afresh on every row tap and handed to the next screen.
     */
    private ValueSelected selectedValue;

    private GroupSelected groupSelected;
    private boolean showKeyBehaviour;
    private boolean showSkill;
    private String recognitionSource;
    /**
     * Raw array from the intent. It is converted with EmployeeSelected.fromParcelables wherever
     * typed employees are needed.
     */
    private Parcelable[] employeeSelected;
    /**
     * Id of the row to highlight. It stays 0 until an IntegerEvent arrives on the bus.
     */
    private int selectedValueId;
    private Disposable busDisposable;

    /**
     * The extra keys written here must match the reads in onCreate. The group extra is added only
     * when non-null, so onCreate then reads null and onBackPressed sends nothing.
     */
    public static void start(Context context,
                             EmployeeSelected[] selectedEmployees,
                             GroupSelected selectedGroup,
                             boolean showKeyBehaviour,
                             boolean showSkill,
                             String recognitionSource) {

        Intent intent = new Intent(context, SelectValueActivity.class);

        intent.putExtra("employee_selected", selectedEmployees);

        if (selectedGroup != null) {
            intent.putExtra("group_target_id", selectedGroup);
        }

        intent.putExtra("is_show_key_behavour", showKeyBehaviour);
        intent.putExtra("is_show_skill", showSkill);
        intent.putExtra("recognition_source", recognitionSource);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_value);
        ButterKnife.bind(this);

        values = new ArrayList<>();
        modelHandler = new BaseModelHandler(this);

        setTitle(stringProvider.getString("Add Value"));

        // Tints the spinner with the stored primary colour, falling back to the bundled string.
        // Color.parseColor throws if the stored string is not a colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(
            Prefs.getString("primaryColor", getString(R.string.primary_color))),
            PorterDuff.Mode.MULTIPLY);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setSubtitle(modelHandler.getGroupName());

        recognitionSource = getIntent().getStringExtra("recognition_source");
        groupSelected = getIntent().getParcelableExtra("group_target_id");
        employeeSelected = getIntent().getParcelableArrayExtra("employee_selected");

        showKeyBehaviour = getIntent().getBooleanExtra("is_show_key_behavour", false);
        showSkill = getIntent().getBooleanExtra("is_show_skill", false);

        // The same flag later chooses the next screen in onValueClicked, so the data source and
        // the route stay paired.
        if (showKeyBehaviour) {
            loadEmployeeValues();
        } else {
            loadAllValues();
        }

        // Hide the keyboard once the screen has settled.
        new Handler().postDelayed(this::hideKeyboard, 350);

        subscribeToBus();
    }

    private void hideKeyboard() {
        ViewUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        if (feedDisposable != null) {
            feedDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The employee ids are computed before subscribing, so a failure in getEmployeeIds surfaces in
     * onCreate rather than in the error callback.
     */
    private void loadEmployeeValues() {
        feedDisposable = FeedProvider.getInstance(this)
            .getValuesForEmployees(getEmployeeIds())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onEmployeeValuesLoaded, this::onEmployeeValuesError);
    }

    /**
     * Stores the list before drawing it, so that a later bus event redraws this data and not the
     * initial empty list.
     */
    private void onEmployeeValuesLoaded(ArrayList<AttributeViewModel> values) throws Exception {
        this.values = values;
        showValues(this.values);

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * showValues is not called here, so the list and the empty view keep whatever state they had
     * and only a generic toast is shown.
     */
    private void onEmployeeValuesError(Throwable throwable) throws Exception {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        throwable.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses each employee's string id into an Integer; for example, ids "12" and "7" give [12,
     * 7]. An id that is not numeric makes Integer.parseInt throw NumberFormatException.
     */
    private ArrayList<Integer> getEmployeeIds() {
        ArrayList<Integer> employeeIds = new ArrayList<>();

        EmployeeSelected[] employeeList = EmployeeSelected.fromParcelables(employeeSelected);

        for (EmployeeSelected selectedEmployee : employeeList) {
            employeeIds.add(Integer.parseInt(selectedEmployee.getId()));
        }

        return employeeIds;
    }

    private void loadAllValues() {
        // The (Integer) cast picks the Integer overload of getValues for the null argument.
        feedDisposable = FeedProvider.getInstance(this)
            .getValues((Integer) null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onAllValuesLoaded, this::onAllValuesError);
    }

    private void onAllValuesLoaded(ArrayList<AttributeViewModel> values) throws Exception {
        this.values = values;
        showValues(this.values);

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void onAllValuesError(Throwable throwable) throws Exception {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        throwable.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }


    /**
     * Events can be posted from any thread. observeOn moves handling to the main thread because
     * onBusEvent redraws views.
     */
    public void subscribeToBus() {
        busDisposable = RxBus.getInstance().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onBusEvent, Throwable::printStackTrace);
    }

    /**
     * Only IntegerEvent is handled. Its value becomes the highlighted id, and the whole list is
     * rebuilt with the current values, which is an empty list if no load has finished yet.
     */
    private void onBusEvent(Object event) throws Exception {
        if (event instanceof IntegerEvent) {
            selectedValueId = ((IntegerEvent) event).getValue();
            showValues(values);
        }
    }

    /**
     * Creates a new layout manager and adapter on every call instead of updating the old ones.
     * This is why the click listener is attached again each time, and why the highlight id passed
     * in here is the only way selection reaches the rows.
     */
    private void showValues(ArrayList<AttributeViewModel> values) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);

        adapter = new ValueAdapter(this, values, selectedValueId);
        mList.setAdapter(adapter);

        setAdapterListener();

        // An empty result shows the empty layout and sets its title; otherwise the empty layout is
        // hidden.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            textViewTitle.setText(stringProvider.getString("Can't find the value you are looking for?"));
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    private void setAdapterListener() {
        adapter.setItemClickListener(this::onValueClicked);
    }

    /**
     * position is the one captured when the row was bound. Routing works like this: with the
     * key-behaviour flag set, the choice always goes to SelectKeyBehaviorActivity; otherwise the
     * skill flag picks SelectSkillsActivity; with neither flag set, the choice goes straight to
     * the composer with an empty skill array.
     */
    private void onValueClicked(View view, int position) {
        AttributeViewModel value = adapter.getValue(position);

        selectedValue = new ValueSelected();

        selectedValue.setId(String.valueOf(value.getId()));
        selectedValue.setName(value.getName());
        selectedValue.setDescription(value.getDescription());
        selectedValue.setImageUrl(value.getImageUrl());

        if (showKeyBehaviour) {
            SelectKeyBehaviorActivity.start(this,
                EmployeeSelected.fromParcelables(employeeSelected),
                groupSelected,
                selectedValue,
                showSkill,
                recognitionSource);
        } else {
            if (showSkill) {
                SelectSkillsActivity.start(this,
                    EmployeeSelected.fromParcelables(employeeSelected),
                    groupSelected,
                    selectedValue,
                    selectedValue.getName(),
                    "none",
                    recognitionSource);
            } else {
                RecognitionComposerActivity.start(SelectValueActivity.this,
                    EmployeeSelected.fromParcelables(employeeSelected),
                    groupSelected,
                    selectedValue,
                    new SkillSelected[0],
                    selectedValue.getName(),
                    "none",
                    recognitionSource);
            }
        }
    }

    /**
     * Reads the activity's list by reference and fixes the highlight id at construction, so a
     * selection change needs a new adapter.
     */
    class ValueAdapter extends RecyclerView.Adapter<ValueAdapter.ViewHolder> {
        private final Context context;
        private ArrayList<AttributeViewModel> values;
        private int selectedId;
        private RecyclerViewItemClickListener itemClickListener;

        public ValueAdapter(Context context, ArrayList<AttributeViewModel> values, int selectedId) {
            this.context = context;
            this.values = values;
            this.selectedId = selectedId;
        }

        public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public AttributeViewModel getValue(int position) {
            return values.get(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
              R.layout.item_value_list, parent, false);

            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final AttributeViewModel value = getValue(position);

            // Resolves the theme's selectable background, so that an unselected row regains the
            // normal touch feedback after a recycled holder was highlighted.
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, typedValue, true);

            // The lambda captures the bind-time position, which is later used to look the value up
            // in onValueClicked.
            holder.container.setOnClickListener(view -> onItemClick(position, view));

            // Highlight the currently selected value with the primary color.
            if (selectedId == value.getId()) {
                holder.container.setBackgroundColor(Color.parseColor(
                        Prefs.getString("primaryColor", getString(R.string.primary_color))));
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.description.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.description.setTextColor(ContextCompat.getColor(context, R.color.slate_gray));
                // Both branches set colours and background, because holders are recycled and would
                // otherwise keep a previous row's styling.
                holder.container.setBackgroundResource(typedValue.resourceId);
            }

            holder.name.setText(value != null ? value.getName() : "");
            holder.description.setText(value != null ? value.getDescription() : "");

            if (value.getImageUrl() != null) {
                Picasso.get()
                    .load(value.getImageUrl())
                    .transform(new ImageTransform())
                    .resize(ImageTransform.getSize(), ImageTransform.getSize())
                    .centerCrop()
                    .placeholder(R.drawable.gray_circle)
                    .error(R.drawable.gray_circle)
                    .into(holder.picture);

                // Tags the view with the URL it was asked to show.
                holder.picture.setTag(value.getImageUrl());
            } else {
                // Loads the placeholder explicitly, so that a recycled ImageView does not keep
                // another row's picture.
                Picasso.get()
                    .load(R.drawable.gray_circle)
                    .into(holder.picture);
            }
        }

        /**
         * itemClickListener is set by setAdapterListener right after the adapter is built, before
         * any row can be tapped.
         */
        private void onItemClick(int position, View view) {
            itemClickListener.onItemClick(view, position);
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.container) View container;
            @BindView(R.id.picture) ImageView picture;
            @BindView(R.id.name) TextView name;
            @BindView(R.id.about) TextView description;

            ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (groupSelected != null) {
            // Sends the group id as an IntegerEvent before finishing. This activity's own
            // onBusEvent is still subscribed at this point and also receives it as a selected
            // value id.
            RxBus.getInstance().send(new IntegerEvent().setValue(groupSelected.getId()));
        }
        super.onBackPressed();
    }
}
