/*
 * Runs a quiz round as a loop of delayed steps on gameHandler, one second apart, that move a
 * ViewFlipper between an intro page, the answer page and the result page. ViewFightAnswer shows
 * each question and reports the answer to a callback. The callback adds to the score, total time
 * and wrong list, then either queues the next question or calls finishRound once question index 12
 * is answered. finishRound writes the result into the session user, uploads it when a network is
 * present and shows the result page, whose play-again check calls startGame. onStop and onRestart
 * stop and resume the pending steps, the timer and the sound pool.
 */
package com.norrorex.zsdt.modules.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.listener.OnAnswerListener;
import com.norrorex.zsdt.comm.listener.OnConditionCheck;
import com.norrorex.zsdt.comm.util.DateUtils;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.NetworkUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.comm.view.widget.ViewFightAnswer;
import com.norrorex.zsdt.comm.view.widget.ViewFightIntroduce;
import com.norrorex.zsdt.comm.view.widget.ViewFightResult;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.AnswerInfo;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.QuestionManager;
import com.norrorex.zsdt.data.source.RemoteDataSource;
import com.norrorex.zsdt.data.source.SessionManager;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;

public class AnswerActivity extends BaseActivity implements View.OnClickListener {
	private final int delayMillis = 1000;
	/**
	 * msgShowIntro and msgResume share the value 1, so the handler treats an intro step as a
	 * resume: it flips back one page and readies the next answer a second later.
	 */
	private final int msgReadyAnswer = 4, msgShowIntro = 1, msgShowResult = 3, msgShowAnswer = 2, msgResume = 1;
	/**
	 * Upper bounds, in seconds, of the speed bonus tiers used by calculateScore.
	 */
	private final int timeTier1 = 6, timeTier2 = 8, timeTier3 = 10;
	/**
	 * Time of the last full reset in startGame; a new start within 600 ms of it refreshes the user
	 * data but keeps the running round.
	 */
	private long lastStartTime = 0;

	@BindView(R.id.fight_flipper)
	protected ViewFlipper flipper;
	@BindView(R.id.view_fight_first_answer)
	protected ViewFightAnswer fightAnswer;
	@BindView(R.id.view_fight_first_introduce)
	protected ViewFightIntroduce fightIntroduce;
	@BindView(R.id.view_fight_first_result)
	protected ViewFightResult fightResult;

	private ArrayList<QuestionInfo> questions = new ArrayList<QuestionInfo>();
	/**
	 * The question the answer page shows next; it stays unchanged when loadQuestions gets no data.
	 */
	private QuestionInfo currentQuestion;
	private AnswerInfo answerInfo = null;
	protected UserInfo user;

	private NiftyDialogBuilder pauseDialog;
	/**
	 * tipCardNum starts from the user's count and is replaced by the count each answer reports;
	 * nextIndex is the 1-based number of the next question; totalTime sums the capped seconds of
	 * each answer.
	 */
	private int tipCardNum = 0, score = 0, totalTime = 0, finalScore = 0, nextIndex = 1;
	/**
	 * Correctness of the previous answer, read by calculateScore for the streak bonus before the
	 * current answer overwrites it.
	 */
	private boolean lastAnswerCorrect = false;

	/**
	 * Maps the sound key constants to the sample ids that SoundPool.load returned; initSounds
	 * refills it each time the pool is rebuilt.
	 */
	HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	SoundPool soundPool;
	private final int soundIdSlot = 1, soundRightId = 2, soundWrongId = 3, soundCompleteId = 4;
	boolean soundEnabled = false;
	/**
	 * The steps and the timer that onStop found pending, so that onRestart starts them again.
	 */
	private final ArrayList<Integer> stoppedSteps = new ArrayList<Integer>();
	/**
	 * Holds what cancelTimer returned in onStop; onRestart restarts the timer only when it is
	 * true.
	 */
	private boolean timerStopped = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_answer;
	}

	@Override
	protected int initViews() {
		return 0;
	}

	@Override
	protected int initListeners() {
		return 0;
	}

	@Override
	protected int loadData() {
		return 0;
	}

	/**
	 * The builder is created once and reconfigured on each call. Continue sends msgResume after 10
	 * ms, which flips back a page and readies the next question; the second button closes the
	 * activity.
	 */
	public void showPauseDialog() {
		if (pauseDialog == null)
			pauseDialog = NiftyDialogBuilder.getInstance(this);
		pauseDialog.withTitle(getResources().getString(R.string.tv_fight_pause_title)).withTitleColor("#FFFFFF").withDividerColor("#11000000")
				.withMessage(getResources().getString(R.string.tv_fight_pause_content)).withMessageColor("#FFFFFFFF").withDialogColor("#FF008CE5")
				.withIcon(getResources().getDrawable(R.drawable.dialog_icon)).isCancelableOnTouchOutside(false)
				.withDuration(800).withEffect(Effectstype.Shake)
				.withButton1Text(getResources().getString(R.string.tv_fight_continue))
				.withButton2Text(getResources().getString(R.string.tv_fight_pause_back))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pauseDialog.dismiss();
						gameHandler.sendEmptyMessageDelayed(msgResume, 10);
					}
				}).setButton2Click(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pauseDialog.dismiss();
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSounds();
		startGame();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent restarts the round in the same activity; the 600 ms guard in startGame
		// skips the reset if a full start has just run.
		startGame();
		super.onNewIntent(intent);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Rebuilds the pool and starts again what onStop stopped, each step a second from now.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		initSounds();
		for (int step : stoppedSteps)
			gameHandler.sendEmptyMessageDelayed(step, delayMillis);
		stoppedSteps.clear();
		if (timerStopped)
			fightAnswer.startTimer();
	}

	/**
	 * Stops the timer and every pending step so nothing fires while stopped, and notes them for
	 * onRestart. The pool is released here and rebuilt in onRestart.
	 */
	@Override
	protected void onStop() {
		timerStopped = fightAnswer.cancelTimer();
		for (int step : new int[]{msgResume, msgShowAnswer, msgShowResult, msgReadyAnswer})
			if (gameHandler.hasMessages(step))
				stoppedSteps.add(step);
		gameHandler.removeMessages(msgResume);
		gameHandler.removeMessages(msgShowAnswer);
		gameHandler.removeMessages(msgShowResult);
		gameHandler.removeMessages(msgReadyAnswer);
		if (soundPool != null) {
			try {
				soundPool.pause(soundIds.get(soundRightId));
				soundPool.pause(soundIds.get(soundWrongId));
				soundPool.pause(soundIds.get(soundCompleteId));
				soundPool.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onStop();
	}

	// 1.时间与分数并行
	private int calculateScore(int useTime, boolean answerIsRight, boolean lastAnswerRight, int questionIndex) {
		// A wrong answer scores 0. A right one scores 4, plus 3, 2 or 1 for at most 6, 8 or 10
		// seconds, plus 1 if the previous answer was right, and the sum is doubled on question 12.
		// Example: a right answer in 7 s after a right answer on question 12 gives (4+2+1)*2 = 14.
		// The first answer of a round has no streak bonus, so answering questions 1 to 12 once
		// each tops out at 7 + 10*8 + 16 = 103.
		int genScore = 0;
		if (answerIsRight) {
			genScore = 4;
			if (useTime <= timeTier1)
				genScore += 3;
			else if (useTime <= timeTier2)
				genScore += 2;
			else if (useTime <= timeTier3)
				genScore += 1;
			if (lastAnswerRight)
				genScore += 1;
			if (questionIndex == 12)
				genScore *= 2;
		}
		return genScore;
	}

	/**
	 * Does nothing when sound is off in preferences; any failure, such as a key with no loaded id,
	 * is printed and ignored so the round continues.
	 */
	private void playSound(int index) {
		LogUtils.logDebug("playSound " + index + soundEnabled);
		if (soundEnabled) {
			try {
				int vId = soundIds.get(index);
				soundPool.play(vId, 1, 1, 0, 0, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Binds the intro page for the next question. A reported time of 11 shows the pause dialog
	 * instead; otherwise the right or wrong sound plays and msgShowIntro is queued a second later.
	 */
	private void readyGoIntroduce(String type, boolean answerRight, int currUseTime) {
		LogUtils.logDebug("readyGoIntroduce " + currUseTime);
		fightIntroduce.bindData(type, score, nextIndex);
		if (currUseTime == 11) {
			showPauseDialog();
		} else {
			if (!answerRight) {
				playSound(soundWrongId);
			} else {
				playSound(soundRightId);
			}
			gameHandler.sendEmptyMessageDelayed(msgShowIntro, delayMillis);
		}
	}

	private ArrayList<Integer> wrongItems = null;

	/**
	 * Records the 0-based index of each wrong question. The list is created at the first wrong
	 * answer and only cleared on a restart, so it stays null until some answer is wrong.
	 */
	private void pushWrongItemNo(boolean rightAnswer, int questionNo) {
		if (!rightAnswer) {
			if (wrongItems == null)
				wrongItems = new ArrayList<Integer>();
			wrongItems.add(questionNo);
		}
	}

	/**
	 * Level 11 and above shows a notice but still loads questions. A null list shows a no-data
	 * dialog and leaves currentQuestion as it was; otherwise the first question becomes current.
	 */
	private void loadQuestions(int userLevel) {
		if (userLevel >= 11) {
			MessageDialog.create(AnswerActivity.this,
					getResources().getString(R.string.tv_fight_over_level), true).show();
		}
		questions = QuestionManager.getInstance().getLevelQuestions(userLevel, this);
		if (questions == null) {
			MessageDialog.create(AnswerActivity.this,
					getResources().getString(R.string.tv_fight_data_null), false).show();
		} else {
			currentQuestion = questions.get(0);
		}
	}

	private void startGame() {
		user = SessionManager.getInstance().getUserInfo();
		// Only loadLevelData gets the level clamped to 1..9, for example 0 becomes 1 and 12
		// becomes 9; answerInfo and loadQuestions get the stored level unchanged.
		int nowLevel = user.getLevel();
		if (nowLevel < 1) {
			nowLevel = 1;
		} else if (nowLevel > 9) {
			nowLevel = 9;
		}
		QuestionManager.getInstance().loadLevelData(nowLevel);
		tipCardNum = user.getTipCardNum();
		answerInfo = new AnswerInfo();
		answerInfo.setNowLevel(user.getLevel());

		long nowTime = System.currentTimeMillis();
		// A call within 600 ms of the last full start skips the reset below; only the user, the
		// tip cards and answerInfo above are refreshed.
		if ((nowTime - lastStartTime) < 600) {
		} else {
			lastStartTime = nowTime;
			score = 0;
			initPlaySound();
			if (wrongItems != null)
				wrongItems.clear();
			nextIndex = 1;
			totalTime = 0;
			lastAnswerCorrect = false;
			loadQuestions(user.getLevel());
			// Shows the first flipper child with the intro bound to the first question;
			// msgReadyAnswer then prepares the answer page a second later.
			flipper.setDisplayedChild(0);
			if (currentQuestion != null)
				fightIntroduce.bindData(currentQuestion.TYPE, score, nextIndex);
			// Without question data no round starts; loadQuestions has said so.
			if (questions != null)
				gameHandler.sendEmptyMessageDelayed(msgReadyAnswer, delayMillis);
		}
	}

	private void initSounds() {
		LogUtils.logDebug("addAudio ");
		// At most 4 streams play at once, on the music stream. Loading runs in the background, and
		// the listener only logs each finished sample.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 5);
		soundIds.clear();
		soundIds.put(soundRightId, soundPool.load(this, R.raw.answer_right, 1));
		soundIds.put(soundWrongId, soundPool.load(this, R.raw.answer_wrong, 1));
		soundIds.put(soundCompleteId, soundPool.load(this, R.raw.answer_complete, 1));
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				LogUtils.logDebug("onLoadComplete " + sampleId);
			}
		});
	}

	private void initPlaySound() {
		// Read only on a full start in startGame, so a changed setting takes effect from the next
		// round; the default is on.
		soundEnabled = SpUtils.get(this, AppConstants.contrMusicKey, Boolean.class, true);
		LogUtils.logDebug("playSound readyPlay" + soundEnabled);
	}

	private void finishRound() {
		// Expects the user set by startGame. A round score of 100 or more adds one to the max card
		// count, and tip cards are capped at 9.
		playSound(soundCompleteId);
		user.setCreateTime("" + System.currentTimeMillis());
		user.setDeviceSerial(SessionManager.getInstance().getDeviceSerial());
		if (score >= 100) {
			user.setMaxCardNum(user.getMaxCardNum() + 1);
		}
		if (tipCardNum > 9) {
			tipCardNum = 9;
		}
		user.setTipCardNum(tipCardNum);
		// Below level 11 the round score is added to the stored total and the level is recomputed
		// from it, for example a stored 350 plus 40 saves 390. At level 11 and above the total is
		// left as it is and only reported.
		if (user.getLevel() < 11) {
			finalScore = user.getScore() + score;
			user.setScore(finalScore);
			user.setLevel(DateUtils.getLevel(finalScore));
		} else {
			finalScore = user.getScore();
		}
		SessionManager.getInstance().saveUserInfo(user);
		// The user is saved locally before any upload; the upload is skipped when getNetworkType
		// returns 0, and upload errors are only logged.
		if (NetworkUtils.getNetworkType(this) != 0) {
			RemoteDataSource.getInstance().uploadScore(this, new Subscriber<String>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onNext(String result) {

				}

				@Override
				public void onError(Throwable error) {
					LogUtils.logDebug("error=====>" + error);
				}
			}, SessionManager.getInstance().getUserId(),
					SessionManager.getInstance().getChannel(), finalScore + "",
					tipCardNum + "", user.getMaxCardNum() + "",
					SessionManager.getInstance().getUserName(), user.getUsrImg());
		}
		answerInfo.setQuestions(questions);
		answerInfo.setTotalTime(totalTime);
		answerInfo.setNowScore(score);
		answerInfo.setWrongItems(wrongItems);
		// The play-again check restarts the round through startGame. msgShowResult shows the
		// result page a second later.
		fightResult.setResult(user, answerInfo, new OnConditionCheck() {
			@Override
			public boolean check() {
				LogUtils.logDebug("resultPlayAgain  ");
				startGame();
				return true;
			}
		});
		gameHandler.sendEmptyMessageDelayed(msgShowResult, delayMillis);
	}

	private void startAnswerRound(String tips) {
		LogUtils.logDebug("readyGoAnswer  ");
		// Binds the current question and its answer callback; a second later msgShowAnswer flips
		// to the answer page and starts the timer.
		fightAnswer.showQuestion(nextIndex, score, tipCardNum, currentQuestion, new OnAnswerListener() {
			@Override
			public void onAnswered(int questionIndex, int useTime, int tipCard, boolean answerRight) {
				// The streak bonus reads lastAnswerCorrect from the previous answer, which is
				// updated only at the end of this callback.
				score += calculateScore(useTime, answerRight, lastAnswerCorrect, questionIndex);
				// answers slower than 9 seconds count as 10 seconds
				if (useTime > 9)
					totalTime += 10;
				else
					totalTime += useTime;
				pushWrongItemNo(answerRight, questionIndex - 1);
				tipCardNum = tipCard;
				// questionIndex is 1-based, so get(questionIndex) returns the next question; index
				// 12 ends the round instead.
				if (questionIndex < 12) {
					currentQuestion = questions.get(questionIndex);
					nextIndex = questionIndex + 1;
					readyGoIntroduce(currentQuestion.TYPE, answerRight, useTime);
				} else {
					finishRound();
				}
				lastAnswerCorrect = answerRight;
			}
		});
		gameHandler.sendEmptyMessageDelayed(msgShowAnswer, delayMillis);
	}

	/**
	 * Created with the activity on the main thread, so every step runs on the UI thread. One round
	 * loops as ready answer, show answer, answer callback, intro (handled as resume), ready answer
	 * again, until finishRound queues the result page.
	 */
	private Handler gameHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case msgResume:
					flipper.showPrevious();
					gameHandler.sendEmptyMessageDelayed(msgReadyAnswer, delayMillis);
					break;
				case msgReadyAnswer:
					startAnswerRound("");
					break;
				case msgShowAnswer:
					flipper.showNext();
					fightAnswer.startTimer();
					break;
				case msgShowResult:
					flipper.showNext();
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

}
