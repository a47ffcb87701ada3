function n = writeFrames(frames, fileName, outRoot, outDir)
%WRITEFRAMES Write each frame of a rows x columns x samples x frames array as a PNG.
%   n = writeFrames(frames, fileName, outRoot, outDir) writes frame k to
%   outDir/<name>_<k>.png, where <name> is fileName without its extension,
%   creating outRoot and outDir when missing, and returns the frame count.
[~, name] = fileparts(fileName);
if ~exist(outRoot, 'dir')
    mkdir(outRoot);
end
if ~exist(outDir, 'dir')
    mkdir(outDir);
end
n = size(frames, 4);
for k = 1:n
    imwrite(frames(:, :, :, k), fullfile(outDir, sprintf('%s_%d.png', name, k)));
end
end
