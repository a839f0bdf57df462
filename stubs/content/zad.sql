-- ZAD.db as the content stand-in (stubs/java/zad/stubs/ContentServer.java) builds it: schema and a small sample.
-- Column names are spelled as ORMLite's field names (it reads result columns case-sensitively).
-- Column order is what the raw SQL's "select *" index reads need (DBHelper, Lesson, Book, SearchEngine).
-- Every table, the user tables too, must be in the file: DatabaseHelper.onCreate creates nothing.
-- SearchTxt columns hold the text as SearchEngine.filterSearchTxt(text, false) leaves it
-- (tags dropped; أ إ آ -> ا, ئ ؤ -> ء, ى -> ي, ة -> ه, no diacritics); question.QText is searched as it is.
-- Ids: books 1, 2; abwab 10, 11 (children 111, 112), 12, 20; lessons 7, 11, 21, 22, 31, 32, 101..104;
-- paragraphs 401..403; questions 501..503; choices 601, 602. No id is part of another lesson id.
-- Marker times are in ms; every sound file lasts 1.5 s.
PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- ---------- content ----------
CREATE TABLE book (
  a_id INTEGER PRIMARY KEY AUTOINCREMENT,
  bookId INTEGER,
  bookTitle VARCHAR,
  noOfLessons INTEGER,
  noOfDownloadLessons INTEGER,
  noOfabwab VARCHAR,
  NotOriginal VARCHAR,
  HasChoices INTEGER,
  HasQuestions INTEGER);

-- Type 0: ParentId is a book's bookId; other types: ParentId is the parent bab's Id.
-- Subchild '0': the bab opens lessons; otherwise it opens its child abwab.
-- noOfLessons: the lessons under the bab (its children's too) in sharh version 1, the default.
CREATE TABLE bab (
  a_id INTEGER PRIMARY KEY AUTOINCREMENT,
  Id INTEGER,
  ParentId INTEGER,
  Name VARCHAR,
  Type INTEGER,
  noOfLessons INTEGER,
  noOfDownloadedLessons INTEGER,
  HasChoices INTEGER,
  HasQuestions INTEGER,
  ChoicesIds VARCHAR,
  QuestionsIds VARCHAR,
  NotOriginal VARCHAR,
  Subchild VARCHAR);

-- Not the class's field order: the raw reads want 0 a_id, 1 Id, 2 Name, 3 Sort, 5 LessonTxt, 6 SearchTxt.
CREATE TABLE lesson (
  a_id INTEGER PRIMARY KEY AUTOINCREMENT,
  Id INTEGER,
  Name VARCHAR,
  Sort INTEGER,
  NameShort VARCHAR,
  LessonTxt VARCHAR,
  SearchTxt VARCHAR,
  Version VARCHAR);

-- Read by the raw SQL under this name, and by ORMLite's SubjectTreeLesson (its config names this table).
CREATE TABLE SubjectsLessons (
  NodeID INTEGER,
  LessonID INTEGER,
  MarkerTime VARCHAR,
  version INTEGER);

CREATE TABLE matin (
  a_id INTEGER PRIMARY KEY AUTOINCREMENT,
  Id INTEGER,
  MatnText VARCHAR,
  SearchTxt VARCHAR,
  LessonId VARCHAR,
  Title VARCHAR);

-- Title (7) and SearchTxt (8) are not in the Choice class; the search reads 7 as the result's name.
CREATE TABLE choice (
  a_id INTEGER PRIMARY KEY AUTOINCREMENT,
  Id INTEGER,
  ChoiceText VARCHAR,
  BabId VARCHAR,
  FK_LessonId VARCHAR,
  Path VARCHAR,
  Brief VARCHAR,
  Title VARCHAR,
  SearchTxt VARCHAR);

CREATE TABLE question (
  a_id INTEGER PRIMARY KEY AUTOINCREMENT,
  QId INTEGER,
  QText VARCHAR,
  answerTxt VARCHAR,
  Path VARCHAR,
  FK_ParagraphId VARCHAR,
  FK_LessonId VARCHAR);

CREATE TABLE paragraph (
  a_id INTEGER PRIMARY KEY AUTOINCREMENT,
  QuestionSGId INTEGER,
  QuestionSGTxt VARCHAR,
  SearchTxt VARCHAR,
  MarkerTime VARCHAR,
  MarkerEndTime VARCHAR);

CREATE TABLE subchild (
  Id INTEGER,
  Name VARCHAR,
  matnID VARCHAR,
  babID VARCHAR,
  a_id INTEGER PRIMARY KEY AUTOINCREMENT);

-- ---------- user tables, empty ----------
CREATE TABLE notes (n_id INTEGER PRIMARY KEY AUTOINCREMENT, lesson_path VARCHAR, title VARCHAR, body VARCHAR, lessonid INTEGER);
CREATE TABLE favourite (fav_id INTEGER PRIMARY KEY AUTOINCREMENT, lesson_id INTEGER, lesson_path VARCHAR, lesson_name VARCHAR, title VARCHAR);
CREATE TABLE albumes (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR);
CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, lesson_id INTEGER, album_id INTEGER);
CREATE TABLE searchhistorybean (h_id INTEGER PRIMARY KEY AUTOINCREMENT, sh_word VARCHAR, books VARCHAR, withmatin VARCHAR, withsharh VARCHAR, withchoice VARCHAR, withquestion VARCHAR);

-- ---------- sample content ----------
INSERT INTO book (bookId, bookTitle, noOfLessons, noOfDownloadLessons, noOfabwab, NotOriginal, HasChoices, HasQuestions) VALUES
 (1, 'كتاب الصلاة', 5, 0, '3', '0', 1, 1),
 (2, 'كتاب الطهارة', 1, 0, '1', '1', 0, 0);

INSERT INTO bab (Id, ParentId, Name, Type, noOfLessons, noOfDownloadedLessons, HasChoices, HasQuestions, ChoicesIds, QuestionsIds, NotOriginal, Subchild) VALUES
 (10, 1, 'باب مواقيت الصلاة', 0, 2, 0, 1, 1, '601', '501,502', '0', '0'),
 (11, 1, 'باب صفة الصلاة', 0, 2, 0, 0, 0, '', '', '0', '1'),
 (111, 11, 'فصل القيام والقراءة', 1, 1, 0, 0, 0, '', '', '0', '0'),
 (112, 11, 'فصل الركوع والسجود', 1, 1, 0, 0, 0, '', '', '0', '0'),
 (12, 1, 'باب الأذان', 0, 1, 0, 1, 1, '602', '503', '0', '0'),
 (20, 2, 'باب المياه', 0, 1, 0, 0, 0, '', '', '1', '0');

-- Each lesson's HTML has <start>, an element with its bab's Id (the first lesson of a bab scrolls to it),
-- and the QU_<QId> / CH_<choice Id> anchors of its questions and choices.
INSERT INTO lesson (Id, Name, Sort, NameShort, LessonTxt, SearchTxt, Version) VALUES
 (101, 'الدرس الأول: مواقيت الصلاة', 1, 'مواقيت الصلاة',
  '<start></start><span id=''10''></span><p>قال المصنف: مواقيت <b>الصَّلاةِ</b> خمسة، وهي الأوقات التي جعلها الله للصلوات <tooltip mean=''التي أوجبها الله''>المفروضة</tooltip>.</p><p id=''QU_501''>وأول وقت الظهر إذا مالت الشمس إلى جهة المغرب.</p><p id=''CH_601''>ويجوز للمسافر أن يضم الظهر والعصر في وقت إحداهما.</p>',
  'قال المصنف: مواقيت الصلاه خمسه، وهي الاوقات التي جعلها الله للصلوات المفروضه. واول وقت الظهر اذا مالت الشمس الي جهه المغرب. ويجوز للمسافر ان يضم الظهر والعصر في وقت احداهما.',
  '1'),
 (102, 'الدرس الثاني: الخشوع في الصلاة', 2, 'الخشوع',
  '<start></start><span id=''10''></span><p>قال الشارح: الخشوع روح الصلاة، وهو حضور القلب وسكون الجوارح.</p><p id=''QU_502''>ومن أسباب الخشوع تدبر ما يقرأ المصلي.</p><p>قال تعالى: (الذين هم في صلاتهم خاشعون).</p>',
  'قال الشارح: الخشوع روح الصلاه، وهو حضور القلب وسكون الجوارح. ومن اسباب الخشوع تدبر ما يقرا المصلي. قال تعالي: (الذين هم في صلاتهم خاشعون).',
  '1'),
 (103, 'الدرس الثالث: القيام والقراءة', 3, 'القيام',
  '<start></start><span id=''111''></span><p>قال الشارح: القيام ركن في صلاة الفريضة للقادر، وقراءة الفاتحة ركن في كل ركعة.</p>',
  'قال الشارح: القيام ركن في صلاه الفريضه للقادر، وقراءه الفاتحه ركن في كل ركعه.',
  '1'),
 (104, 'الدرس الرابع: الركوع والسجود', 4, 'الركوع والسجود',
  '<start></start><span id=''112''></span><p>قال الشارح: الركوع والسجود من أركان الصلاة، ويطمئن المصلي فيهما.</p>',
  'قال الشارح: الركوع والسجود من اركان الصلاه، ويطمءن المصلي فيهما.',
  '1'),
 (7, 'الدرس الخامس: الأذان', 5, 'الأذان',
  '<start></start><span id=''12''></span><p>قال الشارح: الأذان هو الإعلام بدخول وقت الصلاة بألفاظ مخصوصة.</p><p id=''QU_503''>ويُسنّ أن يكون المؤذن حسن الصوت.</p><p id=''CH_602''>ومن سمع المؤذن قال مثل ما يقول.</p>',
  'قال الشارح: الاذان هو الاعلام بدخول وقت الصلاه بالفاظ مخصوصه. ويسن ان يكون المءذن حسن الصوت. ومن سمع المءذن قال مثل ما يقول.',
  '1'),
 (11, 'درس المياه', 6, 'المياه',
  '<start></start><span id=''20''></span><p>قال الشارح: الماء الطهور هو الباقي على أصل خلقته، وتصح به الطهارة.</p>',
  'قال الشارح: الماء الطهور هو الباقي علي اصل خلقته، وتصح به الطهاره.',
  '1'),
 (21, 'الشرح الثاني: مواقيت الصلاة', 1, 'المواقيت',
  '<start></start><span id=''10''></span><p>الشرح الثاني: للصلاة أوقات محددة، فلا تصح الصلاة قبل دخول وقتها.</p>',
  'الشرح الثاني: للصلاه اوقات محدده، فلا تصح الصلاه قبل دخول وقتها.',
  '2'),
 (22, 'الشرح الثاني: القيام', 2, 'القيام',
  '<start></start><span id=''111''></span><p>الشرح الثاني: يقف المصلي معتدلا ويقرأ الفاتحة.</p>',
  'الشرح الثاني: يقف المصلي معتدلا ويقرا الفاتحه.',
  '2'),
 (31, 'الشرح الثالث: مواقيت الصلاة', 1, 'المواقيت',
  '<start></start><span id=''10''></span><p>الشرح الثالث: من حافظ على الصلاة في أوقاتها فقد أدى ما عليه.</p>',
  'الشرح الثالث: من حافظ علي الصلاه في اوقاتها فقد ادي ما عليه.',
  '3'),
 (32, 'الشرح الثالث: الركوع', 2, 'الركوع',
  '<start></start><span id=''112''></span><p>الشرح الثالث: يسبح المصلي في ركوعه وسجوده.</p>',
  'الشرح الثالث: يسبح المصلي في ركوعه وسجوده.',
  '3');

-- Lesson 7 is alone in bab 12 (a one-digit id alone in a bab).
INSERT INTO SubjectsLessons (NodeID, LessonID, MarkerTime, version) VALUES
 (10, 101, '500', 1),
 (10, 102, '0', 1),
 (10, 21, '500', 2),
 (10, 31, '500', 3),
 (111, 103, '300', 1),
 (111, 22, '300', 2),
 (112, 104, '700', 1),
 (112, 32, '700', 3),
 (12, 7, '400', 1),
 (20, 11, '0', 1);

INSERT INTO matin (Id, MatnText, SearchTxt, LessonId, Title) VALUES
 (1, 'مواقيت الصلاة خمسة،' || char(10) || 'أولها الظهر ويبدأ من الزوال.', 'مواقيت الصلاه خمسه، اولها الظهر ويبدا من الزوال.', '101', 'متن المواقيت'),
 (2, 'وعلى المصلي أن يقبل على صلاته بقلبه.', 'وعلي المصلي ان يقبل علي صلاته بقلبه.', '102', 'متن الإقبال على الصلاة'),
 (3, 'الأذان إعلام بدخول وقت الصلاة.', 'الاذان اعلام بدخول وقت الصلاه.', '7', 'متن الأذان'),
 (4, 'مواقيت الصلاة خمسة،' || char(10) || 'أولها الظهر ويبدأ من الزوال.', 'مواقيت الصلاه خمسه، اولها الظهر ويبدا من الزوال.', '21', 'متن المواقيت'),
 (5, 'مواقيت الصلاة خمسة،' || char(10) || 'أولها الظهر ويبدأ من الزوال.', 'مواقيت الصلاه خمسه، اولها الظهر ويبدا من الزوال.', '31', 'متن المواقيت'),
 (6, 'الماء الطهور هو الباقي على خلقته.', 'الماء الطهور هو الباقي علي خلقته.', '11', 'متن المياه');

INSERT INTO paragraph (QuestionSGId, QuestionSGTxt, SearchTxt, MarkerTime, MarkerEndTime) VALUES
 (401, '<p>وأول وقت الظهر إذا مالت الشمس إلى جهة المغرب.</p>', 'واول وقت الظهر اذا مالت الشمس الي جهه المغرب.', '200', '900'),
 (402, '<p>ومن أسباب الخشوع تدبر ما يقرأ المصلي.</p>', 'ومن اسباب الخشوع تدبر ما يقرا المصلي.', '500', '1400'),
 (403, '<p>ويُسنّ أن يكون المؤذن حسن الصوت.</p>', 'ويسن ان يكون المءذن حسن الصوت.', '300', '1200');

INSERT INTO question (QId, QText, answerTxt, Path, FK_ParagraphId, FK_LessonId) VALUES
 (501, 'ما أول وقت الظهر من مواقيت الصلاة؟', 'إذا مالت الشمس إلى جهة المغرب.', 'كتاب الصلاة - باب مواقيت الصلاة', '401', '101'),
 (502, 'كيف يحضر القلب في الصلاة؟', 'بتدبر ما يقرأ المصلي.', 'كتاب الصلاة - باب مواقيت الصلاة', '402', '102'),
 (503, 'ما الصفة المستحبة في المؤذن؟', 'أن يكون حسن الصوت.', 'كتاب الصلاة - باب الأذان', '403', '7');

INSERT INTO choice (Id, ChoiceText, BabId, FK_LessonId, Path, Brief, Title, SearchTxt) VALUES
 (601, '<p>اختار الشيخ جواز الجمع بين الظهر والعصر للمسافر في وقت إحداهما، وهو قول جمهور أهل العلم في الصلاة.</p>', '10', '101',
  'كتاب الصلاة - باب مواقيت الصلاة', 'جواز الجمع بين الظهر والعصر للمسافر', 'الجمع بين الصلاتين',
  'اختار الشيخ جواز الجمع بين الظهر والعصر للمسافر في وقت احداهما، وهو قول جمهور اهل العلم في الصلاه.'),
 (602, '<p>اختار الشيخ أن من سمع المؤذن يقول مثل ما يقول إلا في الحيعلتين فيقول: لا حول ولا قوة إلا بالله.</p>', '12', '7',
  'كتاب الصلاة - باب الأذان', 'ما يقوله من سمع المؤذن', 'متابعة المؤذن',
  'اختار الشيخ ان من سمع المءذن يقول مثل ما يقول الا في الحيعلتين فيقول: لا حول ولا قوه الا بالله.');
